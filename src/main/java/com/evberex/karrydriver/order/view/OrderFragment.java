/*
 * Shows orders by status. A ViewPager holds one OrderListFragment page per entry of mTitles, and a
 * SlidingTabLayout above it shows those titles and follows the pages. Views are bound with
 * ButterKnife in onCreateView before initView sets the adapter, so the pager and the tab row exist
 * when they are wired together.
 */
package com.evberex.karrydriver.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberex.karrydriver.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 订单: one OrderListFragment page per order status, under a tab row. img_right opens the
 * order-creation screen.
 */
public class OrderFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Tab i lists the orders of status i, labelled as OrderInfo.getStateFormat names status i.
     */
    private final String[] mTitles = {"待派单", "已派单", "运送中", "已完成", "已取消", "已关闭"};

    @BindView(R.id.stl_main)
    SlidingTabLayout stlMain;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.img_right)
    ImageView imgRight;

    private String mParam1;
    private String mParam2;

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings are stored as arguments so they survive the fragment being recreated. onCreate
     * reads them back.
     */
    public static OrderFragment newInstance(String param1, String param2) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding must come before initView, which uses vpMain and stlMain.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // OrderListFragment parses its first argument as the status, so each page gets its index
        // as a decimal string.
        vpMain.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The pager calls getItem only when the manager holds no fragment for that
                // position yet. For example, position 3 gives status "3", whose tab is 已完成.
                return OrderListFragment.newInstance(String.valueOf(position), "");
            }

            @Override
            public int getCount() {
                // The page count follows the title array, so adding a status means adding its
                // title here.
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // The tab row gets its labels straight from mTitles. That is the same array the adapter
        // counts, so the two lengths always match.
        stlMain.setViewPager(vpMain, mTitles);
    }

    @OnClick(R.id.img_right)
    void onViewClicked() {
        startActivity(new Intent(getActivity(), OrderSentActivity.class));
    }
}
