/*
 * Wires a QuestionFragment to the views under a layout root and later releases them. The
 * constructor looks up each view by resource id and stores it in a field of the fragment. It also
 * hooks the open-analysis and add-note views to the fragment's single onViewClicked handler, and
 * unbind reverses all of this. Those two views are also kept in this object's own fields, because
 * unbind must remove their listeners after the fragment's fields are cleared. Construct once per
 * layout root and call unbind once, when the views go away.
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

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private QuestionFragment target;

  /**
   * Held only so that unbind can detach the click listeners; this one and addNoteView are set only
   * in the constructor.
   */
  private View openAnalysisView;

  private View addNoteView;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given type;
    // the quoted string names the field in that error.
    target.questionFragmentTitle = Utils.findRequiredViewAsType(source, R.id.question_fragment_title, "field 'questionFragmentTitle'", HtmlTextView.class);
    target.recycleOption = Utils.findRequiredViewAsType(source, R.id.recycle_option, "field 'recycleOption'", RecyclerView.class);
    target.answerAnalysis = Utils.findRequiredViewAsType(source, R.id.answer_analysis, "field 'answerAnalysis'", TextView.class);
    target.openAnalysis = Utils.findRequiredViewAsType(source, R.id.open_analysis, "field 'openAnalysis' and method 'onViewClicked'", TextView.class);
    target.linerAnswer = Utils.findRequiredViewAsType(source, R.id.liner_answer, "field 'linerAnswer'", LinearLayout.class);
    target.answerAnalysisDesc = Utils.findRequiredViewAsType(source, R.id.answer_analysis_desc, "field 'answerAnalysisDesc'", HtmlTextView.class);
    target.referenceAnswer = Utils.findRequiredViewAsType(source, R.id.reference_answer, "field 'referenceAnswer'", TextView.class);
    target.errorAnswer = Utils.findRequiredViewAsType(source, R.id.error_answer, "field 'errorAnswer'", TextView.class);
    target.linerMode = Utils.findRequiredViewAsType(source, R.id.liner_mode, "field 'linerMode'", LinearLayout.class);
    target.linerAnalysis = Utils.findRequiredViewAsType(source, R.id.liner_analysis, "field 'linerAnalysis'", LinearLayout.class);
    target.referenceAnswerDesc = Utils.findRequiredViewAsType(source, R.id.reference_answer_desc, "field 'referenceAnswerDesc'", TextView.class);
    target.mineAnswer = Utils.findRequiredViewAsType(source, R.id.mine_answer, "field 'mineAnswer'", TextView.class);
    target.mineAnswerDesc = Utils.findRequiredViewAsType(source, R.id.mine_answer_desc, "field 'mineAnswerDesc'", TextView.class);
    target.mineNote = Utils.findRequiredViewAsType(source, R.id.mine_note, "field 'mineNote'", TextView.class);
    target.mineNoteDesc = Utils.findRequiredViewAsType(source, R.id.mine_note_desc, "field 'mineNoteDesc'", TextView.class);
    target.linerNote = Utils.findRequiredViewAsType(source, R.id.liner_note, "field 'linerNote'", LinearLayout.class);
    target.addNote = Utils.findRequiredViewAsType(source, R.id.add_note, "field 'addNote' and method 'onViewClicked'", TextView.class);
    // open_analysis is fetched again as a plain View so the listener can be attached and the view
    // kept here for unbind, apart from the fragment's typed field.
    view = Utils.findRequiredView(source, R.id.open_analysis, "field 'openAnalysis' and method 'onViewClicked'");
    openAnalysisView = view;
    // Debouncing drops clicks that arrive in quick succession, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same handler, which has to tell the two views apart through the
        // clicked view passed in.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_note, "field 'addNote' and method 'onViewClicked'");
    addNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the view hierarchy.
    target.questionFragmentTitle = null;
    target.recycleOption = null;
    target.answerAnalysis = null;
    target.openAnalysis = null;
    target.linerAnswer = null;
    target.answerAnalysisDesc = null;
    target.referenceAnswer = null;
    target.errorAnswer = null;
    target.linerMode = null;
    target.linerAnalysis = null;
    target.referenceAnswerDesc = null;
    target.mineAnswer = null;
    target.mineAnswerDesc = null;
    target.mineNote = null;
    target.mineNoteDesc = null;
    target.linerNote = null;
    target.addNote = null;
    // Each listener reaches the fragment through the captured target, so removing it stops the
    // view from keeping the fragment reachable.
    openAnalysisView.setOnClickListener(null);
    openAnalysisView = null;
    addNoteView.setOnClickListener(null);
    addNoteView = null;
  }
}
