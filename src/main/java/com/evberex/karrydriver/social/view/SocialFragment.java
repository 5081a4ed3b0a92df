/*
 * Hosts the social feed. A two-tab bar chooses which endpoint fills one shared list, and that list
 * feeds SocialAdapter in a RecyclerView. onCreateView binds the views, builds the tabs and adapter
 * in initView, registers for events and starts the first load; each answer then replaces the
 * contents of mDataList and notifies the adapter. mCurrentTab is the shared state: tab clicks set
 * it, loadData reads it to choose the request, and each answer checks it to drop stale results.
 * The EventBus registration lasts from onCreateView to onDestroyView.
 */
package com.evberex.karrydriver.social.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.QueryEssaysRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryEssaysResponse;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.view.MyDeviderDecoration;
import com.evberex.karrydriver.social.adapter.SocialAdapter;
import com.evberex.karrydriver.social.bean.ECommunityMoments;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社交: tab 0 lists the recommended moments, tab 1 all moments. A row opens SocialDetailActivity;
 * img_publish opens SocialPublishActivity, and a successful publish (tag 23) reloads the list.
 */
public class SocialFragment extends Fragment implements SocialAdapter.Listener {
    /**
     * Keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Index of the recommended tab. loadData treats any other index as the all-moments tab.
     */
    private static final int TAB_RECOMMEND = 0;
    /**
     * Order matters: index 0 has to be the recommended tab to match TAB_RECOMMEND.
     */
    private final String[] mTitles = {"推荐", "最新"};

    @BindView(R.id.stl_main)
    CommonTabLayout stlMain;
    @BindView(R.id.img_publish)
    ImageView imgPublish;

    private RecyclerView recyclerview;
    private SocialAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so loads change its contents in place and never
     * reassign it. Making it final keeps the fragment and the adapter looking at one list.
     */
    private final List<ECommunityMoments> mDataList = new ArrayList<>();
    private int mCurrentTab = TAB_RECOMMEND;

    private String mParam1;
    private String mParam2;

    public SocialFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments go into a Bundle so they survive the system re-creating the fragment through
     * the empty constructor.
     */
    public static SocialFragment newInstance(String param1, String param2) {
        SocialFragment fragment = new SocialFragment();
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
        View view = inflater.inflate(R.layout.fragment_social, container, false);
        ButterKnife.bind(this, view);
        // SocialFragment_ViewBinding binds only the tab row and the publish button.
        recyclerview = view.findViewById(R.id.recyclerview);
        // initView needs stlMain, imgPublish and recyclerview to be set already, so it runs after
        // both lookups.
        initView();
        // Registered before the first load and paired with unregister in onDestroyView, so each
        // creation of the view registers exactly once.
        EventBus.getDefault().register(this);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops publish events from calling loadData after the view and the
        // adapter's RecyclerView are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : mTitles) {
            // One entry per title in mTitles order, so a tab's index equals the value that
            // loadData compares with TAB_RECOMMEND.
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        stlMain.setTabData(tabs);
        // Selects the stored tab. Because the fragment instance outlives its view, a re-created
        // view reopens on the last tab chosen.
        stlMain.setCurrentTab(mCurrentTab);
        stlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // mCurrentTab is set before loadData so that both the request choice and the
                // stale-answer check use the new tab.
                mCurrentTab = position;
                loadData();
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the tab that is already selected reloads it, which works as a refresh.
                loadData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new MyDeviderDecoration(getActivity(), 0xFFF6F6F6));
        // This fragment is passed as the Listener, so row taps arrive at onItemClick.
        mAdapter = new SocialAdapter(getActivity(), mDataList, this);
        recyclerview.setAdapter(mAdapter);

        imgPublish.setOnClickListener(v -> startActivity(new Intent(getActivity(), SocialPublishActivity.class)));
    }

    private void loadData() {
        // The tab is captured when the request is sent. For example, a request for tab 0 whose
        // answer arrives after the user picked tab 1 finds 0 != 1 and is ignored, so it cannot
        // overwrite the newer tab's list.
        final int tab = mCurrentTab;
        BaseObserver<BaseResponse<QueryEssaysResponse>> observer = new BaseObserver<BaseResponse<QueryEssaysResponse>>(getActivity()) {
            @Override
            protected void onBaseError(Throwable throwable) {
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse<QueryEssaysResponse> response) {
                // An answer for a tab that is no longer shown is dropped.
                if (tab != mCurrentTab) return;
                // The list is cleared even when the answer holds no moments, so an empty result
                // empties the screen instead of leaving the previous tab's rows.
                mDataList.clear();
                if (response.getResult() != null && response.getResult().moments != null) {
                    mDataList.addAll(response.getResult().moments);
                }
                // The whole list is replaced, so the whole data set is reported as changed.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                // With no title message and no progress dialog, loading is silent except for the
                // error toast.
                return false;
            }
        };
        // Tab 0 uses the recommend endpoint and every other tab uses the plain query. Both send a
        // newly constructed request with no fields set here.
        if (tab == TAB_RECOMMEND) {
            ApiClient.queryEssays2Recommend(new QueryEssaysRequest(), observer);
        } else {
            ApiClient.queryEssays(new QueryEssaysRequest(), observer);
        }
    }

    @Override
    public void onItemClick(ECommunityMoments moments, int position) {
        Intent intent = new Intent(getActivity(), SocialDetailActivity.class);
        // SocialDetailActivity has to read the moment back under this same key.
        intent.putExtra("ECommunityMoments", moments);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so loadData and the adapter update run where views may be
     * touched. Only the publish-success tag reloads the list; other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.tag == MessageEvent.TAG_SOCIAL_PUBLISH_SUCCESS) {
            loadData();
        }
    }
}
