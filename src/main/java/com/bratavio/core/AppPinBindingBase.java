package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratavio.platform.mobile.ui.common.apppin.pattern.QhPatternLock;
import com.bratavio.platform.mobile.ui.common.scrambledkeyboard.QhKeyboard;

/** Base binding of R.layout.activity_overlay_lock: the lock screen shown over a locked app. */
public abstract class AppPinBindingBase extends ViewDataBinding {
    public final QhKeyboard QhKeyBoard;
    public final QhPatternLock QhPatternPad;
    public final ImageView appIcon;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ImageView overlayMenu;
    public final TextView title;
    public final Toolbar toolbar;

    protected AppPinBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, QhKeyboard QhKeyBoard,
            QhPatternLock QhPatternPad, ImageView appIcon, ImageView imageView, ConstraintLayout rootLayout, ImageView overlayMenu,
            TextView title, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.QhKeyBoard = QhKeyBoard;
        this.QhPatternPad = QhPatternPad;
        this.appIcon = appIcon;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.overlayMenu = overlayMenu;
        this.title = title;
        this.toolbar = toolbar;
    }
}
