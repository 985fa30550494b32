/*
 * ConstraintWidget that owns an ordered list of child widgets. Adding a child reparents it and
 * removing one resets it. reset() empties the list, and resetSolverVariables cascades to every
 * child.
 */
package com.bratavio.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        // Only the list is cleared here. The children themselves are neither reset nor detached
        // from this parent.
        this.children.clear();
        super.reset();
    }

    @Override
    public void resetSolverVariables(androidx.constraintlayout.core.Cache widgetGroup) {
        super.resetSolverVariables(widgetGroup);
        int size = this.children.size();
        // Each child is reset with the same cache the container used.
        for (int i = 0; i < size; i++) {
            this.children.get(i).resetSolverVariables(widgetGroup);
        }
    }

    public void addChild(ConstraintWidget widget) {
        // The widget is appended before it is detached. Re-adding a widget already in this
        // container adds a second entry, then removeChild drops the first entry and resets the
        // widget, so it ends up listed once, at the end, and reset. A previous parent that is not
        // a WidgetContainer causes a ClassCastException after the append.
        this.children.add(widget);
        // Detach the widget from its previous container before reparenting it here
        if (widget.getParent() != null) {
            ((WidgetContainer) widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
    }

    public void updateChildrenRecursive() {
        if (this.children == null) {
            return;
        }
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = this.children.get(i);
            // Recurses depth-first into nested containers only. Plain widgets are skipped.
            if (widget instanceof WidgetContainer) {
                ((WidgetContainer) widget).updateChildrenRecursive();
            }
        }
    }

    /**
     * Removing a child also resets that widget through reset().
     */
    public void removeChild(ConstraintWidget widget) {
        // Removes the first matching entry. The widget is reset even when it was not in the list.
        this.children.remove(widget);
        widget.reset();
    }

    public void clearChildren() {
        // Unlike removeChild, this does not reset the children or change their parent.
        this.children.clear();
    }

    /**
     * Returns the live list rather than a copy, so edits made through it change this container
     * directly.
     */
    public ArrayList<ConstraintWidget> getChildren() {
        return this.children;
    }
}
