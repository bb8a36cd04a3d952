/*
 * Supplies a view pager with one schedule page per day for a single cinema. setDays replaces the
 * day list and the fragment list together, building one CineScheduleFragment per day from the
 * cinema value fixed at construction and that day's getDay string. Because of this, the fragment
 * and the title at each index describe the same day, and the page count follows the fragment list.
 */
package com.jcminarro.android.tools.views.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.views.fragments.CineScheduleFragment;

import java.util.ArrayList;
import java.util.List;

public class CineSchedulePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept index-aligned with days: entry i here shows the schedule for entry i of days.
     */
    private final ArrayList<Fragment> fragments;
    private final ArrayList<Day> days;
    private final int cineValue;

    public CineSchedulePagerAdapter(FragmentManager fm, int cineValue) {
        super(fm);
        fragments = new ArrayList<Fragment>();
        days = new ArrayList<Day>();
        this.cineValue = cineValue;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position >= fragments.size()) {
            throw new IllegalArgumentException(
                    "This pager have only " + getCount() + "pages, but requested position is: " + position);
        }

        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(days.size() <= position) {
            throw new IllegalArgumentException("This pager have only " + getCount() + "pages, but requested position is: " + position);
        }

        return days.get(position).toString();
    }

    /**
     * Both lists are cleared before copying, so a second call replaces the pages rather than
     * appending to them; for example, passing three days yields exactly three pages even if five
     * existed before.
     */
    public void setDays(List<Day> days) {
        this.days.clear();
        fragments.clear();

        this.days.addAll(days);

        for (Day day : this.days) {
            fragments.add(CineScheduleFragment.newInstance(cineValue, day.getDay()));
        }
    }
}
