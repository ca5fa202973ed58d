/*
 * Feeds Regist's pager its page views, adding a view to the container when the pager asks for it
 * and removing it when the pager drops it.
 */
package com.solnomex.account;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/*
 * 切换界面
 */
final class RegistPagerAdapter extends PagerAdapter {  
	private List<View> pages;
	final Regist regist;
	public RegistPagerAdapter(Regist regist,List<View> list){  
        pages=list;
        this.regist = regist;
    }
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}

	public final int getCount() {
		// Fixed at 2, so the list must hold at least two views and any further ones are never
		// shown.
		return 2;
	}

	public final Object instantiateItem(ViewGroup container, int position) {
		// The view itself serves as the page key, which is why isViewFromObject compares by
		// identity.
		container.addView(pages.get(position), 0);
        return pages.get(position);
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

}
