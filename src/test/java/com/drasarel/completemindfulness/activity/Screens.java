package com.drasarel.completemindfulness.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.utils.HTMLPageList;
import com.drasarel.completemindfulness.utils.ListMenuData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Starts screens the way the app does and taps their views. */
final class Screens {

    private Screens() { }

    /**
     * Starts the activity that the intent names. Its extras come through a Parcel, as Android
     * hands them on between activities (a list extra, for one, arrives as an ArrayList).
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent intent) {
        // A round trip through a Parcel gives extras the types the platform hands on between
        // activities.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewind before reading, otherwise createFromParcel would start at the end of what was
            // written.
            parcel.setDataPosition(0);
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        } catch (ClassNotFoundException e) {
            // An intent naming no known class is a mistake in the test, reported as a failure.
            throw new AssertionError(e);
        } finally {
            // Recycled in finally, so the parcel goes back to the pool even when the class is
            // missing.
            parcel.recycle();
        }
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Taps the view and returns what the screen started, or null. */
    static Intent tap(Activity activity, View view) {
        view.performClick();
        // getNextStartedActivity pops the start, so each tap sees only what it started itself.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent tap(Activity activity, int viewId) {
        return tap(activity, activity.findViewById(viewId));
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** A sticky list of the given list, as ListMenuActivity opens it. */
    static StickyHeaderListActivity stickyList(int listId, int globalMenuId) {
        return follow(intent(StickyHeaderListActivity.class)
                .putExtra("KEY_GLOBAL_MENU_ID", globalMenuId)
                .putExtra("KEY_STICKY_LIST", new HTMLPageList(0, ListMenuData.getList(listId))));
    }

    /** Taps a row of a sticky list and returns what it started, or null. */
    static Intent tapRow(StickyHeaderListActivity list, int position) {
        StickyListHeadersListView view = (StickyListHeadersListView) list.findViewById(R.id.sticky_header_list);
        // The click goes to the wrapped list's item listener by position, with no row view passed.
        view.getWrappedList().performItemClick(null, position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    /** The page at that position of a list, opened from its sticky list. */
    static WebViewActivity openPage(int listId, int position) {
        // Every page opened this way carries menu id 2.
        return follow(tapRow(stickyList(listId, 2), position));
    }
}
