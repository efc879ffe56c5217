/*
 * Binds PracticeFragment's views in the ButterKnife pattern. The constructor looks up nine view
 * fields in the source view and sets them on the target. It also attaches a debouncing click
 * listener to eleven views, each forwarding the clicked view to target.onViewClicked, and keeps
 * its own references to those eleven views so unbind can remove the listeners. unbind may run only
 * once: afterwards the target's bound fields are null, and a second call throws.
 */
package com.welnevia.app.veterinary.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class PracticeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here means the bindings were already
   * released.
   */
  private PracticeFragment target;

  /**
   * Kept only so unbind can detach the click listener. The same holds for each View field below.
   */
  private View practiceCollectView;

  private View switchCoursesView;

  private View practiceMockExaminationView;

  private View practiceSchoolReportView;

  private View practiceRandomView;

  private View practiceSequenceExerciseView;

  private View practiceSpecialView;

  private View practiceDenseVolumeView;

  private View practiceNoteView;

  private View practiceErrorView;

  private View practiceVipView;

  /**
   * Every lookup is required, so a missing id fails at bind time. The description string names the
   * field or method in the error raised when the id is absent.
   */
  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is stored in its own field.
    View view;
    // findRequiredViewAsType also casts to the given class, so a layout view of another type fails
    // here rather than at first use.
    target.switchCourses = Utils.findRequiredViewAsType(source, R.id.switch_courses, "field 'switchCourses' and method 'onViewClicked'", TextView.class);
    target.practiceSequenceExerciseTotal = Utils.findRequiredViewAsType(source, R.id.practice_sequence_exercise_total, "field 'practiceSequenceExerciseTotal'", TextView.class);
    target.practiceDone = Utils.findRequiredViewAsType(source, R.id.practice_done, "field 'practiceDone'", TextView.class);
    target.practiceHighestScoreNum = Utils.findRequiredViewAsType(source, R.id.practice_highest_score_num, "field 'practiceHighestScoreNum'", TextView.class);
    target.practiceStudyDate = Utils.findRequiredViewAsType(source, R.id.practice_study_date, "field 'practiceStudyDate'", TextView.class);
    target.practiceDaily = Utils.findRequiredViewAsType(source, R.id.practice_daily, "field 'practiceDaily'", TextView.class);
    target.recycleDailyList = Utils.findRequiredViewAsType(source, R.id.recycle_daily_list, "field 'recycleDailyList'", RecyclerView.class);
    target.relPracticeDaily = Utils.findRequiredViewAsType(source, R.id.rel_practice_daily, "field 'relPracticeDaily'", RelativeLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.practice_collect, "method 'onViewClicked'");
    practiceCollectView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. Every
    // handler passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // switch_courses is looked up a second time because it is both a bound field above and a click
    // target. It therefore has its own listener reference.
    view = Utils.findRequiredView(source, R.id.switch_courses, "field 'switchCourses' and method 'onViewClicked'");
    switchCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_mock_examination, "method 'onViewClicked'");
    practiceMockExaminationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_school_report, "method 'onViewClicked'");
    practiceSchoolReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_random, "method 'onViewClicked'");
    practiceRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_sequence_exercise, "method 'onViewClicked'");
    practiceSequenceExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_special, "method 'onViewClicked'");
    practiceSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_dense_volume, "method 'onViewClicked'");
    practiceDenseVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_note, "method 'onViewClicked'");
    practiceNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_error, "method 'onViewClicked'");
    practiceErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_vip, "method 'onViewClicked'");
    practiceVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first, so any later call sees null and throws.
    this.target = null;

    // The fragment's view fields are set to null, so it holds no views once its view is torn down.
    target.switchCourses = null;
    target.practiceSequenceExerciseTotal = null;
    target.practiceDone = null;
    target.practiceHighestScoreNum = null;
    target.practiceStudyDate = null;
    target.practiceDaily = null;
    target.recycleDailyList = null;
    target.relPracticeDaily = null;
    target.share = null;
    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // fragment through the anonymous listeners.
    practiceCollectView.setOnClickListener(null);
    practiceCollectView = null;
    switchCoursesView.setOnClickListener(null);
    switchCoursesView = null;
    practiceMockExaminationView.setOnClickListener(null);
    practiceMockExaminationView = null;
    practiceSchoolReportView.setOnClickListener(null);
    practiceSchoolReportView = null;
    practiceRandomView.setOnClickListener(null);
    practiceRandomView = null;
    practiceSequenceExerciseView.setOnClickListener(null);
    practiceSequenceExerciseView = null;
    practiceSpecialView.setOnClickListener(null);
    practiceSpecialView = null;
    practiceDenseVolumeView.setOnClickListener(null);
    practiceDenseVolumeView = null;
    practiceNoteView.setOnClickListener(null);
    practiceNoteView = null;
    practiceErrorView.setOnClickListener(null);
    practiceErrorView = null;
    practiceVipView.setOnClickListener(null);
    practiceVipView = null;
  }
}
