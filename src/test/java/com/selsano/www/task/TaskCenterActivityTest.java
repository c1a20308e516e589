/*
 * Opens the task center after login and checks how NodeAdapter flattens the task data: a FirstNode
 * group title followed by its SecondNode tasks, three data entries in all. The first test lays the
 * list out at a fixed size to read the rendered rows, where a banner header shifts child positions
 * by one. It then clicks an unfinished task and expects the publish screen. The second test starts
 * a refresh animation and hands the presenter an error result directly, expecting the refresh
 * layout to return to its idle state.
 */
package com.selsano.www.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.api.BaseResponse;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dynamic.activity.DynamicPublishActivity;
import com.selsano.www.task.activity.TaskCenterActivity;
import com.selsano.www.task.adapter.NodeAdapter;
import com.selsano.www.task.bean.FirstNode;
import com.selsano.www.task.bean.SecondNode;
import com.selsano.www.task.bean.TaskBean;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StandInRunner.class)
public class TaskCenterActivityTest {

    @Test
    public void newcomerTasksListUnderTheirGroupAndAnUnfinishedOneOpensItsPage() {
        AppHost host = TestSession.login("male");
        host.startActivity(new Intent(host.top(), TaskCenterActivity.class));
        TaskCenterActivity activity = (TaskCenterActivity) host.top();
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        NodeAdapter adapter = (NodeAdapter) list.getAdapter();
        // Header views are not part of getData, so data index 1 is the first task while the
        // rendered child at index 2 is that same task.
        host.runUntil(() -> adapter.getData().size() == 3, 10_000);
        assertEquals("新手任务", ((FirstNode) adapter.getData().get(0)).getTitle());
        assertEquals("UNFIN", ((SecondNode) adapter.getData().get(1)).getStatus());

        // A manual measure and layout give the list real bounds so that its child views exist:
        // width exactly 1080 px, height capped at 5000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Row 0 is the banner header, then the group title and its two tasks.
        assertEquals("新手任务", ((TextView) list.getChildAt(1).findViewById(R.id.item_first_node_text)).getText().toString());
        View publish = list.getChildAt(2);
        assertEquals("发布一条动态", ((TextView) publish.findViewById(R.id.item_second_node_title)).getText().toString());
        // For a task with status UNFIN, the unfinished marker is shown and the receive button is
        // gone.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.item_second_node_unfinish).getVisibility());
        assertEquals(View.GONE, publish.findViewById(R.id.item_second_node_receive).getVisibility());

        publish.performClick();
        host.runUntil(() -> host.top() instanceof DynamicPublishActivity, 5_000);
    }

    @Test
    public void aFailedListRefreshStopsTheSpinner() {
        AppHost host = TestSession.login("male");
        host.startActivity(new Intent(host.top(), TaskCenterActivity.class));
        TaskCenterActivity activity = (TaskCenterActivity) host.top();
        NodeAdapter adapter = (NodeAdapter) ((RecyclerView) activity.findViewById(R.id.list_recycler)).getAdapter();
        host.runUntil(() -> adapter.getData().size() == 3, 10_000);
        SmartRefreshLayout refresh = activity.findViewById(R.id.listSmartRefresh);
        // autoRefreshAnimationOnly enters the refreshing state without firing the refresh
        // listener, so the injected result below is what has to end it.
        refresh.autoRefreshAnimationOnly();
        host.runUntil(() -> refresh.getState() == RefreshState.Refreshing, 5_000);

        // The pulled list answers with an error, as when the network drops.
        activity.getPresenter().resultData(10067, 0, 0, new BaseResponse<TaskBean, EmptyBean>("F_NETWORK", "网络异常", null, null));
        // The layout must drop back to None even though the response holds no data.
        host.runUntil(() -> refresh.getState() == RefreshState.None, 5_000);
    }
}
