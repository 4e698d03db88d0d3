package com.selronex.school.wiki.teacher.adapter;

import android.view.View;

import org.aspectj.b.a.a_2;
import org.aspectj.lang.c;

/**
 * Closure whose state is {listener, clicked view, join point}; running it performs the
 * clear-or-remove click.
 */
public class ArticleClickClosure extends a_2 {

    public ArticleClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The cast order must match the array order built in MentorPositionAdapter$2.onClick.
        MentorPositionAdapter$2.removeItem((MentorPositionAdapter$2) state[0], (View) state[1], (c) state[2]);
        return null;
    }
}
