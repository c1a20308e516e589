/*
 * Binds the nine views of the activity_report_details layout, whose root is a NestedScrollView, to
 * typed fields. inflate builds the tree and passes its root to bind. bind looks up each view by id
 * in declaration order and calls the private constructor only when all are present. Otherwise it
 * throws, naming the first missing id. No included layouts are involved, so every field is a plain
 * view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityReportDetailsBinding implements ViewBinding {
  /**
   * bind casts the incoming view to NestedScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayoutCompat reportV2DetailsDesLayout;

  @NonNull
  public final AppCompatEditText reportV2DetailsEdit;

  @NonNull
  public final AppCompatTextView reportV2DetailsEditNum;

  @NonNull
  public final AppCompatTextView reportV2DetailsMsg;

  @NonNull
  public final LinearLayoutCompat reportV2DetailsMsgLayout;

  @NonNull
  public final LinearLayoutCompat reportV2DetailsPictureLayout;

  @NonNull
  public final AppCompatTextView reportV2DetailsReason;

  @NonNull
  public final AppCompatTextView reportV2DetailsSubmit;

  /**
   * Only bind calls this, after all nine lookups succeed. Several parameters share types (four
   * AppCompatTextView, three LinearLayoutCompat), so the argument order in bind must track this
   * list exactly.
   */
  private ActivityReportDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listRecycler,
      @NonNull LinearLayoutCompat reportV2DetailsDesLayout,
      @NonNull AppCompatEditText reportV2DetailsEdit,
      @NonNull AppCompatTextView reportV2DetailsEditNum,
      @NonNull AppCompatTextView reportV2DetailsMsg,
      @NonNull LinearLayoutCompat reportV2DetailsMsgLayout,
      @NonNull LinearLayoutCompat reportV2DetailsPictureLayout,
      @NonNull AppCompatTextView reportV2DetailsReason,
      @NonNull AppCompatTextView reportV2DetailsSubmit) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.reportV2DetailsDesLayout = reportV2DetailsDesLayout;
    this.reportV2DetailsEdit = reportV2DetailsEdit;
    this.reportV2DetailsEditNum = reportV2DetailsEditNum;
    this.reportV2DetailsMsg = reportV2DetailsMsg;
    this.reportV2DetailsMsgLayout = reportV2DetailsMsgLayout;
    this.reportV2DetailsPictureLayout = reportV2DetailsPictureLayout;
    this.reportV2DetailsReason = reportV2DetailsReason;
    this.reportV2DetailsSubmit = reportV2DetailsSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the root through addView.
   */
  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent, before bind
    // casts it.
    View root = inflater.inflate(R.layout.activity_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break exits with id set to the lookup that failed. The return inside the block is the only
    // success path.
    missingId: {
      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.report_v2_details_des_layout;
      LinearLayoutCompat reportV2DetailsDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportV2DetailsDesLayout == null) {
        break missingId;
      }

      id = R.id.report_v2_details_edit;
      AppCompatEditText reportV2DetailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (reportV2DetailsEdit == null) {
        break missingId;
      }

      id = R.id.report_v2_details_edit_num;
      AppCompatTextView reportV2DetailsEditNum = ViewBindings.findChildViewById(rootView, id);
      if (reportV2DetailsEditNum == null) {
        break missingId;
      }

      id = R.id.report_v2_details_msg;
      AppCompatTextView reportV2DetailsMsg = ViewBindings.findChildViewById(rootView, id);
      if (reportV2DetailsMsg == null) {
        break missingId;
      }

      // This id is camel case while its neighbours use snake case. The lookup uses it exactly as
      // declared in R.
      id = R.id.reportV2DetailsMsgLayout;
      LinearLayoutCompat reportV2DetailsMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportV2DetailsMsgLayout == null) {
        break missingId;
      }

      id = R.id.report_v2_details_picture_layout;
      LinearLayoutCompat reportV2DetailsPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportV2DetailsPictureLayout == null) {
        break missingId;
      }

      id = R.id.report_v2_details_reason;
      AppCompatTextView reportV2DetailsReason = ViewBindings.findChildViewById(rootView, id);
      if (reportV2DetailsReason == null) {
        break missingId;
      }

      id = R.id.report_v2_details_submit;
      AppCompatTextView reportV2DetailsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (reportV2DetailsSubmit == null) {
        break missingId;
      }

      // The cast matches the root type that getRoot declares. A root of another type throws
      // ClassCastException here, after all lookups have already passed.
      return new ActivityReportDetailsBinding((NestedScrollView) rootView, listRecycler,
          reportV2DetailsDesLayout, reportV2DetailsEdit, reportV2DetailsEditNum, reportV2DetailsMsg,
          reportV2DetailsMsgLayout, reportV2DetailsPictureLayout, reportV2DetailsReason,
          reportV2DetailsSubmit);
    }
    // Example: if report_v2_details_edit is absent, the two earlier lookups succeed and id is
    // R.id.report_v2_details_edit. The message then names it as package:id/report_v2_details_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
