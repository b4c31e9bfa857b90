package android.support.v7.widget;

/**
 * Stand-in for the support library's DefaultItemAnimator: the stand-in RecyclerView animates
 * nothing.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
