/*
 * Connects ContactsListActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up four views by id and stores them in the activity, then routes taps on
 * the back and right header areas to the activity's onClick. It keeps the two clickable views so
 * unbind can detach their listeners. unbind may be called once, after which every bound field is
 * null.
 */
package info.jalnoria.taurus.ui.activity.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class ContactsListActivity_ViewBinding implements Unbinder {
    private ContactsListActivity target;

    private View mGoBackView;
    private View mRightView;

    public ContactsListActivity_ViewBinding(ContactsListActivity mainActivity) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    public ContactsListActivity_ViewBinding(final ContactsListActivity mainActivity, View view) {
        this.target = mainActivity;

        // Each lookup fails at once if the id is absent or the view has a different type; the
        // string names the field in that error.
        mainActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.include_head_right_title, "field 'mTitle'", TextView.class);
        mainActivity.mImg_right = Utils.findRequiredViewAsType(view, R.id.include_head_right_img, "field 'mImg_right'", ImageView.class);
        mainActivity.mSearchView = Utils.findRequiredViewAsType(view, R.id.id_searchview, "field 'mSearchView'", SearchView.class);
        mainActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView_contacts_list, "field 'mRecyclerView'", RecyclerView.class);

        View view2 = Utils.findRequiredView(view, R.id.include_head_right_goback, "method 'onClick'");
        mGoBackView = view2;
        // The debounced listener drops a repeat tap that arrives right after the previous one.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                mainActivity.onClick(p0);
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.include_head_right, "method 'onClick'");
        mRightView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                mainActivity.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContactsListActivity mainActivity = target;
        // A second unbind is reported as an error rather than ignored.
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            mainActivity.mTitle = null;
            mainActivity.mImg_right = null;
            mainActivity.mSearchView = null;
            mainActivity.mRecyclerView = null;

            // The listener is removed before the reference is dropped, so the view no longer calls
            // back into the activity.
            mGoBackView.setOnClickListener(null);
            mGoBackView = null;

            mRightView.setOnClickListener(null);
            mRightView = null;
        }
    }
}
