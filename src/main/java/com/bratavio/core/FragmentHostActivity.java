package com.bratavio.core;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Hosts fragments in the content frame and shows dialog fragments on top of them.
 * While a fragment added with {@link #TAG_FRAGMENT} is shown, the back key is consumed.
 */
public class FragmentHostActivity extends FragmentActivity  {

    public static final String EXTRA_FRAGMENT_CLASS = "fragmentclass";
    public static final String EXTRA_FRAGMENT_DIALOG_CLASS = "fragmentdialogclass";
    public static final String EXTRA_FRAGMENT_ARGS = "fragmentarguments";
    public static final String TAG_FRAGMENT = "fragment";
    public static final String TAG_DIALOG = "dialog";
    /**
     * Tag of the last fragment passed to replaceFragment. It is empty until the first call and
     * again after onStop, so the back key is blocked only while the activity stays started.
     */
    String fragmentTag = "";

    /**
     * Replaces the fragment in the content frame with the given one, tagged {@link #TAG_FRAGMENT}.
     * @param fragment new fragment to be added
     */
    public void showFragment(Fragment fragment) {
        replaceFragment(fragment, TAG_FRAGMENT);
    }

    /**
     * allows replace of fragment in fragment contanier with fragment tag
     * @param fragment new fragment to be shown
     * @param tag tag to be set for the fragment transaction
     */
    public void replaceFragment(Fragment fragment, String tag) {
        // Set before the commit, so onKeyDown sees the new tag even while the transaction is still
        // pending.
        fragmentTag = tag;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContentFrame, fragment, tag);
        // Only SecureDialogFragment moves the content frame to the bottom. Nothing in this class
        // resets that gravity, so later fragments in this activity keep it.
        if (fragment instanceof SecureDialogFragment) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.flContentFrame);
            frameLayout.setForegroundGravity(Gravity.BOTTOM);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM;
        }

        transaction.commit();

    }

    /**
     * this api allows fragments ie extending Dialog fragments to be shown using layout activity
     * @param fragment new fragment dialog to be shown above any existing fragment.
     */
    public void showDialogFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This is added with no container, so the fragment in the content frame stays in place and
        // fragmentTag is not changed.
        transaction.add(fragment, TAG_DIALOG);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {

                final List<Fragment> tempList = getSupportFragmentManager().getFragments();
                if (tempList != null && !tempList.isEmpty()) {
                    for (int idx = tempList.size() - 1; idx >= 0; idx--) {
                        Fragment tempFragment = tempList.get(idx);
                    }
                }
                try {
                    // An IllegalStateException from the fragment manager, such as after state is
                    // saved, is swallowed so a back press cannot crash the activity.
                    super.onBackPressed();
                } catch (IllegalStateException e) {
                    // ignored
                }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true here skips the default back handling for this key, but only while the
        // last replaceFragment tag was TAG_FRAGMENT.
        if (keyCode == KeyEvent.KEYCODE_BACK && TAG_FRAGMENT.equals(fragmentTag))
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        // After a restart, back works again until replaceFragment is called once more.
        fragmentTag = "";
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
