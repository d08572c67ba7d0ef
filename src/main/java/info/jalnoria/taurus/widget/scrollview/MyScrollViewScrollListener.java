/*
 * Callback for scroll changes of a MyScrollView, taking the view and four int values.
 */
package info.jalnoria.taurus.widget.scrollview;

public interface MyScrollViewScrollListener {
    public void onScrollChanged(MyScrollView scrollView, int l, int t, int oldl, int oldt);
}
