/*
 * Binds a date heading in the moment timeline. A title made of three numeric, dash-separated parts
 * is split into separate day, month and year views. Any other title is shown as it is. A group of
 * empty-state views appears on the first row when mSelf is set.
 */
package com.selsano.www.mine.provider;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.UserDynamicHeadNode;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class UserDynamicHeadProvider extends BaseNodeProvider {

    /**
     * Set by the caller; when it is true, the empty group is shown on the row at position 0.
     */
    private final boolean mSelf;

    public UserDynamicHeadProvider(boolean self) {
        this.mSelf = self;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_dynamic_head;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        int position = baseViewHolder.getBindingAdapterPosition();
        UserDynamicHeadNode headNode = (UserDynamicHeadNode) baseNode;
        AppCompatTextView itemYear = baseViewHolder.getView(R.id.itemDynamicYear);
        AppCompatTextView itemMonth = baseViewHolder.getView(R.id.itemDynamicMonth);
        AppCompatTextView itemDay = baseViewHolder.getView(R.id.itemDynamicDay);
        Group group = baseViewHolder.getView(R.id.emptyGroup);
        // For example, with mSelf true the row at position 0 shows the group and every other row
        // hides it. With mSelf false the group is hidden on every row.
        group.setVisibility(mSelf && position == 0 ? View.VISIBLE : View.GONE);
        // 标题为 年-月-日 格式时分开显示
        if (StringUtils.isNotBlank(headNode.getTitle()) && headNode.getTitle().contains("-")) {
            String[] times = TextUtils.split(headNode.getTitle(), "-");
            // TextUtils.split keeps trailing empty parts, so 3-4- still yields three parts. It
            // then fails the numeric check on the empty part and shows the 未知 placeholder.
            if (times != null && times.length == 3) {
                String yearStr = times[0], monthStr = times[1], dayStr = times[2];
                if (StringUtils.isNumeric(yearStr) && StringUtils.isNumeric(monthStr) && StringUtils.isNumeric(dayStr)) {
                    // Leading zeros disappear in parsing: 0-03-09 shows day 9, month 3月 and an
                    // empty year, because a year of 0 is blanked.
                    int year = Integer.parseInt(yearStr);
                    int month = Integer.parseInt(monthStr);
                    int day = Integer.parseInt(dayStr);
                    itemDay.setText(String.valueOf(day));
                    itemMonth.setText(String.format(Locale.getDefault(), "%1$d月", month));
                    String yearFormat = String.format(Locale.getDefault(), "%1$d年", year);
                    itemYear.setText(year == 0 ? "" : yearFormat);
                } else {
                    itemDay.setText("未知");
                    itemMonth.setText("");
                    itemYear.setText("");
                }
            } else {
                itemDay.setText("未知");
                itemMonth.setText("");
                itemYear.setText("");
            }
        } else {
            // A blank title, or one without a dash, goes straight into the day view, and month and
            // year are cleared.
            itemDay.setText(headNode.getTitle());
            itemMonth.setText("");
            itemYear.setText("");
        }
    }
}
