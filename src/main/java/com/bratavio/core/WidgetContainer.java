package com.bratavio.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    /**
     * The child list is emptied before the base reset runs, and the children themselves are not
     * reset.
     */
    @Override
    public void z() {
        this.children.clear();
        super.z();
    }

    @Override
    public void B(androidx.constraintlayout.core.iillliljiijijljji widgetGroup) {
        super.B(widgetGroup);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).B(widgetGroup);
        }
    }

    public void addChild(ConstraintWidget widget) {
        this.children.add(widget);
        // Detach the widget from its previous container before reparenting it here
        if (widget.ll11illjijijilli1() != null) {
            ((WidgetContainer) widget.ll11illjijijilli1()).removeChild(widget);
        }
        widget.h0(this);
    }

    /**
     * Descends depth-first into nested containers and skips plain widgets.
     */
    public void updateChildrenRecursive() {
        if (this.children == null) {
            return;
        }
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = this.children.get(i);
            if (widget instanceof WidgetContainer) {
                ((WidgetContainer) widget).updateChildrenRecursive();
            }
        }
    }

    /**
     * Removing a child also resets that widget through z().
     */
    public void removeChild(ConstraintWidget widget) {
        this.children.remove(widget);
        widget.z();
    }

    public void clearChildren() {
        this.children.clear();
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return this.children;
    }
}
