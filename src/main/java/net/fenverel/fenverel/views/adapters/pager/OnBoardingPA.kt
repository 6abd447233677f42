/*
 * Gives a ViewPager2 four onboarding pages, each a fragment built by
 * OnBoardingPageFragment.newInstance from its position, 0 through 3.
 */
package net.fenverel.fenverel.views.adapters.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import net.fenverel.fenverel.views.login_register.on_boarding.OnBoardingPageFragment

class OnBoardingPA(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return OnBoardingPageFragment.newInstance(position)
    }
}
