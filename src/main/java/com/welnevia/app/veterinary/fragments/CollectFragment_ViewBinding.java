/*
 * Connects a CollectFragment to its layout. The constructor looks up each required view by id,
 * assigns it to the matching fragment field, and routes clicks on open_analysis to onView. unbind
 * reverses this by setting every field to null and removing the click listener. It can run only
 * once, because the target reference is cleared first.
 */
package com.welnevia.app.veterinary.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * Held only so that unbind can detach the listener; the fragment has no field for this view.
   */
  private View openAnalysisView;

  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    target.questionFragmentTitle = Utils.findRequiredViewAsType(source, R.id.question_fragment_title, "field 'questionFragmentTitle'", HtmlTextView.class);
    target.recycleOption = Utils.findRequiredViewAsType(source, R.id.recycle_option, "field 'recycleOption'", RecyclerView.class);
    target.referenceAnswer = Utils.findRequiredViewAsType(source, R.id.reference_answer, "field 'referenceAnswer'", TextView.class);
    target.referenceAnswerDesc = Utils.findRequiredViewAsType(source, R.id.reference_answer_desc, "field 'referenceAnswerDesc'", TextView.class);
    target.linerAnswer = Utils.findRequiredViewAsType(source, R.id.liner_answer, "field 'linerAnswer'", LinearLayout.class);
    target.answerAnalysis = Utils.findRequiredViewAsType(source, R.id.answer_analysis, "field 'answerAnalysis'", TextView.class);
    target.answerAnalysisDesc = Utils.findRequiredViewAsType(source, R.id.answer_analysis_desc, "field 'answerAnalysisDesc'", HtmlTextView.class);
    target.linerAnalysis = Utils.findRequiredViewAsType(source, R.id.liner_analysis, "field 'linerAnalysis'", LinearLayout.class);
    target.mineNote = Utils.findRequiredViewAsType(source, R.id.mine_note, "field 'mineNote'", TextView.class);
    target.linerNote = Utils.findRequiredViewAsType(source, R.id.liner_note, "field 'linerNote'", LinearLayout.class);
    target.linerMode = Utils.findRequiredViewAsType(source, R.id.liner_mode, "field 'linerMode'", LinearLayout.class);
    // The layout must contain open_analysis even though the fragment stores no reference to it.
    view = Utils.findRequiredView(source, R.id.open_analysis, "method 'onView'");
    openAnalysisView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // A second call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionFragmentTitle = null;
    target.recycleOption = null;
    target.referenceAnswer = null;
    target.referenceAnswerDesc = null;
    target.linerAnswer = null;
    target.answerAnalysis = null;
    target.answerAnalysisDesc = null;
    target.linerAnalysis = null;
    target.mineNote = null;
    target.linerNote = null;
    target.linerMode = null;

    // Removing the listener drops the reference it holds to the fragment through target.
    openAnalysisView.setOnClickListener(null);
    openAnalysisView = null;
  }
}
