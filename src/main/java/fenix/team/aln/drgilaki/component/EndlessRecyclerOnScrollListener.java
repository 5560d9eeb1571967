/*
 * Runs on every scroll and decides from three counts whether to call onLoadMore: the rows laid out
 * now, the adapter's total and the first visible position. The loading flag and previousTotal
 * carry state from one call to the next, and current_page only grows, so one listener serves one
 * list for its whole life.
 */
package fenix.team.aln.drgilaki.component;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Tells the list's owner when the user nears the end of the list, so it can fetch the next page.
 * It signals once and then waits until the list has grown before it signals again, so a page that
 * never comes (the last one, or a failed request) stops further signals.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** How many rows may still lie below the last visible one when the signal is given. */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLinearLayoutManager;
    private int previousTotal = 0;
    /**
     * Starts true, so nothing fires until the first page arrives and the total grows past 0.
     */
    private boolean loading = true;
    private int current_page = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // A list that was emptied or replaced by a shorter one starts counting again from its
        // new size.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount;
            // A list emptied to 0 waits for rows again; a list cut to a smaller size that is not 0
            // may signal at once.
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: 20 rows, 6 on screen, first visible at 10: 20 - 6 = 14 is at most 10 + 5 = 15,
        // so onLoadMore(2) is called on the first signal.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }
    }

    /**
     * Called when the end of the list comes near. current_page counts the signals, starting at
     * 2 for the first one.
     */
    public abstract void onLoadMore(int current_page);
}
