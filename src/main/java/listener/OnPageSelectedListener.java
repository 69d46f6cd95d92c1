package listener;

/** Told which page of a pager is shown. */
public interface OnPageSelectedListener {

    void onPageSelected(int position);
}
