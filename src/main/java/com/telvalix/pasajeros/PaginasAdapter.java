/*
 * Gives the ViewPager the fragments of the caller's list by position, and the page count is the
 * list's size. FragmentPagerAdapter keeps each page it has created, so getItem runs only for pages
 * it does not hold yet.
 */
package com.telvalix.pasajeros;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Las paginas del ViewPager de Main, en el orden de la lista.
 */
public class PaginasAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public PaginasAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
