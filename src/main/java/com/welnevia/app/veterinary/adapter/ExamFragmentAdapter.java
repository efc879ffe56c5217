/*
 * Pager adapter over a caller-supplied fragment list. setFragments swaps the whole set by first
 * removing the old fragments from the FragmentManager, then replacing the list's contents in place
 * and asking the pager to rebuild.
 */
package com.welnevia.app.veterinary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ExamFragmentAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fm;
    private List<Fragment> fragmentList;

    public ExamFragmentAdapter(FragmentManager fm,List<Fragment> fragmentList) {
        super(fm);
        this.fm = fm;
        this.fragmentList=fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void setFragments(List<Fragment> fragments) {
        // The new list is copied first because the caller may pass the same list object this
        // adapter holds, which clear() below would empty.
        List<Fragment> newFragments = new ArrayList<>();
        newFragments.addAll(fragments);
        if (fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragmentList) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal at once so the old fragments are gone before the pager asks for new
            // pages.
            fm.executePendingTransactions();
        }

        fragmentList.clear();
        fragmentList.addAll(newFragments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as stale on notifyDataSetChanged, so all
        // pages are rebuilt from the new list.
        return POSITION_NONE;
    }
}
