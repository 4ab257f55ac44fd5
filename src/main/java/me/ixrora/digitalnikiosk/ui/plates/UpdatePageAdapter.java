package me.ixrora.digitalnikiosk.ui.plates;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager pages that can be added and removed while the pager shows them.
 *
 * The pages are found again by an id of their own rather than by position, so after a removal the
 * pages behind it keep their fragments at their new positions. A FragmentStatePagerAdapter keeps
 * its fragments and saved states by position and would show a shifted page at the wrong place.
 */
public class UpdatePageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> pages = new ArrayList<>();

    public UpdatePageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addPage(Fragment fragment) {
        pages.add(fragment);
        notifyDataSetChanged();
    }

    public void removePage(int position) {
        pages.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * The fragment's identity hash names its page in the fragment manager (the number PlatesFragment
     * also puts in its "tag" argument), so a page keeps its name when it changes position.
     */
    @Override
    public long getItemId(int position) {
        return pages.get(position).hashCode();
    }

    /**
     * A removed page is dropped from the pager; the others move to their new positions.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int position = pages.indexOf(object);
        return position == -1 ? POSITION_NONE : position;
    }
}
