/*
 * Lays children out left to right and wraps to a new line when the next child would pass the right
 * edge. onMeasure measures every child, then compute works out each child's rectangle, stores it
 * as that child's tag and returns the total width and height. onLayout only reads those tags back.
 * onMeasure must therefore run before onLayout, and the rectangles change whenever it runs again.
 */
package com.welnevia.app.veterinary.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 流式布局
 *
 */

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children declared in XML get margin params, which compute reads.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //计算子view的宽度和高度
        Map<String, Integer> result = compute(widthSize - getPaddingRight());
        int myHeight = 0;
        int myWidth = 0;

        //计算宽
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                myWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                // With no limit from the parent, the width falls back to zero rather than the
                // computed size.
                myWidth = 0;
                break;
            case MeasureSpec.AT_MOST:
                // With several lines compute reports the full right-edge limit; with one line it
                // reports that line's own end.
                myWidth = result.get("allChildWidth");
                break;
        }

        //计算高
        switch (heightModel) {
            case MeasureSpec.EXACTLY:
                myHeight = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // A vertically scrolling parent sets no limit; the height is that of the lines.
                myHeight = result.get("allChildHeight");
                break;
        }
        setMeasuredDimension(myWidth,myHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for(int i = 0;i<getChildCount();i++){
            View childView = getChildAt(i);
            // Each rectangle holds positions relative to this view, with margins already taken
            // off.
            Rect r = (Rect) getChildAt(i).getTag();
            childView.layout(r.left, r.top, r.right, r.bottom);
        }
    }

    /**
     * 计算所有子view占的宽度和高度，并把每个子view的位置存入其tag
     * @return map
     */
    private Map<String, Integer> compute(int width) {
        // curLineWidth is the right end of the current line so far, allChildHeight the top of the
        // current line, and maxHeight the tallest child on it.
        int curLineWidth = getPaddingLeft(),
                curLineHeight = 0,
                allChildHeight = getPaddingTop(),
                allChildWidth = 0;
        int maxHeight = 0;
        boolean single = true;

        for(int i = 0;i<getChildCount();i++){
            View child = getChildAt(i);
            int widthMeasure = child.getMeasuredWidth();
            int heightMeasure = child.getMeasuredHeight();
            LayoutParams lp = child.getLayoutParams();
            int m_width = 0;
            int m_height = 0;
            // Children get MarginLayoutParams from generateLayoutParams; a child added with other
            // params counts as zero size here, and the cast below would then fail.
            if(lp instanceof MarginLayoutParams) {
                m_width = (widthMeasure + ((MarginLayoutParams) lp).leftMargin + ((MarginLayoutParams) lp).rightMargin);
                m_height = heightMeasure + ((MarginLayoutParams) lp).topMargin + ((MarginLayoutParams) lp).bottomMargin;
            }

            // Wrapping moves the top down by the finished line's height and restarts at the left
            // padding. Example: limit 300, left padding 10, children 120 wide end at 130 and 250;
            // the third would reach 370, so it starts a new line at 10. A first child wider than
            // the limit also takes this branch, adding zero height but counting as multi-line.
            if(curLineWidth+m_width > width){
                allChildHeight += maxHeight;
                curLineWidth = getPaddingLeft();
                curLineHeight = m_height;
                maxHeight = curLineHeight;
                allChildWidth = width;
                single = false;
            }
            maxHeight = Math.max(maxHeight, m_height);
            int top = allChildHeight;
            curLineWidth += m_width;
            // The slot spans m_width back from the new line end, and the rectangle drops each
            // margin: a 100-wide child with margins of 10 in a slot from 10 to 130 is placed from
            // 20 to 120.
            child.setTag(new Rect(curLineWidth-m_width+((MarginLayoutParams) lp).leftMargin,
                    top+((MarginLayoutParams) lp).topMargin,
                    curLineWidth -  ((MarginLayoutParams) lp).rightMargin,
                    top + m_height -  ((MarginLayoutParams) lp).bottomMargin));
        }

        //当当前ViewGroup只存在一行时，curLineWidth已经统计的是该行所有子View所占的宽度
        if(single){
            allChildWidth = curLineWidth;
        }

        allChildHeight = allChildHeight + maxHeight+ getPaddingBottom();
        Map<String, Integer> result = new HashMap<>();
        result.put("allChildWidth",allChildWidth);
        result.put("allChildHeight",allChildHeight);
        return result;
    }
}
