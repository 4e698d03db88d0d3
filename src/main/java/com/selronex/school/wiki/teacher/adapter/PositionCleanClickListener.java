/*
 * Built with an adapter and one position line's entity, and handles that line's clear icon. A
 * click is packaged as a join point and closure and passed to ClickAspect.aroundClick. Running the
 * closure reaches removeItem, which edits the adapter's list and notifies the RecyclerView. The
 * last remaining line is blanked instead of removed, so the form never loses its final position
 * field.
 */
package com.selronex.school.wiki.teacher.adapter;

import android.view.View;

import com.selronex.school.wiki.teacher.bean.MentorPointEntity;

import com.click.library.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a position line's clear icon; the click is routed through an AspectJ closure
 * before reaching removeItem.
 */
class PositionCleanClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final MentorPositionAdapter adapter;

    /**
     * The row is found by looking this entity up in the list at click time rather than by a stored
     * position, so the index stays right after earlier lines have been removed.
     */
    final MentorPointEntity entity;

    static {
        // The static part must exist before any onClick, because makeJP reads it there.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MentorPositionAdapter.java", PositionCleanClickListener.class);
        // The join point describes onClick(View v) returning void; the closure built from it is
        // what runs the click.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.selronex.school.wiki.teacher.adapter.PositionCleanClickListener", "android.view.View", "v", "", "void"), 56);
    }

    PositionCleanClickListener(MentorPositionAdapter adapter, MentorPointEntity entity) {

        this.adapter = adapter;
        this.entity = entity;
    }

    // Clears the only remaining item, otherwise removes the item from the list
    final static void removeItem(PositionCleanClickListener listener, View v, JoinPoint joinPoint) {
        // The index is taken before removal because notifyItemRemoved needs the old position.
        int index = listener.adapter.getData().indexOf(listener.entity);
        // With lines [A], the click sets A's text to "" and refreshes row 0. With [A, B], clicking
        // B removes it and notifies a removal at index 1.
        if (listener.adapter.getData().size() == 1) {
            listener.entity.setPoint("");
            listener.adapter.notifyItemChanged(index);
        } else {
            listener.adapter.getData().remove(listener.entity);
            listener.adapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            ClickAspect.aspectOf().aroundClick(new PositionCleanClickClosure(new Object[]{
                    this, v, Factory.makeJP(onClickStaticPart, this, this, v)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables from the closure call without wrapping them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Declared to return RuntimeException only so callers can write throw in front of it; it never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
