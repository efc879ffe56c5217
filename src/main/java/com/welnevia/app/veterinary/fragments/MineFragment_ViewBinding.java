/*
 * Binds the views of the fragment's layout to MineFragment's fields by id, and wires each
 * clickable view so that a click calls the fragment's single onViewClicked. The constructor does
 * all lookups and listener setup at once. It keeps its own reference to every clickable view,
 * because several of them have no matching field in the fragment. unbind may run only once: it
 * clears the fragment's fields, detaches every listener and drops those references.
 */
package com.welnevia.app.veterinary.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MineFragment target;

  /**
   * Each of these holds a clickable view so unbind can detach its listener. Only vipPicture and
   * linerVip also have fragment fields; the other views are reachable only through these
   * references.
   */
  private View vipPictureView;
  private View linerVipView;
  private View relUserView;
  private View examinationSyllabusView;
  private View customerServiceView;
  private View linerAboutUsView;
  private View linerSwitchCoursesView;
  private View linerSetExaminationTimeView;
  private View linerClearProblemRecordView;
  private View linerHelpFeedbackView;
  private View linerSetUpView;
  private View goodEvaluateView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A reused temporary for each view that needs a click listener, whether or not it is also
    // stored in a field.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the member in that error message.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userDesc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
    // vip_picture is looked up once and then cast, so a single lookup serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.vip_picture, "field 'vipPicture' and method 'onViewClicked'");
    target.vipPicture = Utils.castView(view, R.id.vip_picture, "field 'vipPicture'", ImageView.class);
    vipPictureView = view;
    // Every listener forwards to the same onViewClicked on the fragment, which must tell clicks
    // apart by the view passed in. DebouncingOnClickListener filters rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineVipTime = Utils.findRequiredViewAsType(source, R.id.mine_vip_time, "field 'mineVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liner_vip, "field 'linerVip' and method 'onViewClicked'");
    target.linerVip = Utils.castView(view, R.id.liner_vip, "field 'linerVip'", LinearLayout.class);
    linerVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vipLine is kept as a plain View, so no cast is needed.
    target.vipLine = Utils.findRequiredView(source, R.id.vip_line, "field 'vipLine'");
    target.autoSave = Utils.findRequiredViewAsType(source, R.id.auto_save, "field 'autoSave'", SwitchButton.class);
    target.differExamDay = Utils.findRequiredViewAsType(source, R.id.differ_exam_day, "field 'differExamDay'", TextView.class);
    // From here on, the views are bound only for clicks: no fragment field receives them, so their
    // references live only in this binder.
    view = Utils.findRequiredView(source, R.id.rel_user, "method 'onViewClicked'");
    relUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examination_syllabus, "method 'onViewClicked'");
    examinationSyllabusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_about_us, "method 'onViewClicked'");
    linerAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_switch_courses, "method 'onViewClicked'");
    linerSwitchCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_set_examination_time, "method 'onViewClicked'");
    linerSetExaminationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_clear_problem_record, "method 'onViewClicked'");
    linerClearProblemRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_help_feedback, "method 'onViewClicked'");
    linerHelpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_set_up, "method 'onViewClicked'");
    linerSetUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_evaluate, "method 'onViewClicked'");
    goodEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A repeated call fails here, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after unbind; any later use of
    // them meets null.
    target.userHead = null;
    target.userName = null;
    target.userDesc = null;
    target.vipPicture = null;
    target.mineVipTime = null;
    target.linerVip = null;
    target.vipLine = null;
    target.autoSave = null;
    target.differExamDay = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment that each listener captured.
    vipPictureView.setOnClickListener(null);
    vipPictureView = null;
    linerVipView.setOnClickListener(null);
    linerVipView = null;
    relUserView.setOnClickListener(null);
    relUserView = null;
    examinationSyllabusView.setOnClickListener(null);
    examinationSyllabusView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    linerAboutUsView.setOnClickListener(null);
    linerAboutUsView = null;
    linerSwitchCoursesView.setOnClickListener(null);
    linerSwitchCoursesView = null;
    linerSetExaminationTimeView.setOnClickListener(null);
    linerSetExaminationTimeView = null;
    linerClearProblemRecordView.setOnClickListener(null);
    linerClearProblemRecordView = null;
    linerHelpFeedbackView.setOnClickListener(null);
    linerHelpFeedbackView = null;
    linerSetUpView.setOnClickListener(null);
    linerSetUpView = null;
    goodEvaluateView.setOnClickListener(null);
    goodEvaluateView = null;
  }
}
