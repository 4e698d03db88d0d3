/*
 * Binds the comment and post adapters without a RecyclerView. One view holder is created, then
 * several positions are bound into it, so anything an earlier row left behind must be overwritten.
 * Each row is turned into a compact string: either the comment text with its coloured span ranges,
 * or the post's card visibilities, like text and colour, comment count, circle and delete
 * visibility.
 */
package com.selronex.school.social.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selronex.school.R;
import com.selronex.school.social.bean.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a comment row and a feed post row bind, each on one row that the list reuses. */
@RunWith(RobolectricTestRunner.class)
public class SocialRowsTest {

    @Test
    public void commentRowColoursNamesAndColonAndKeepsTheReplyBackgroundOnlyForReplies() {
        CommentEntity reply = new CommentEntity(), plain = new CommentEntity();
        reply.setName("Al"); reply.setReplyName("Bo"); reply.setComment(" hi ");
        plain.setName("Al"); plain.setReplyName(""); plain.setComment("ok");
        CommentAdapter<CommentEntity> adapter = new CommentAdapter<>(Arrays.asList(reply, plain));
        // The reply's " hi " shows as "hi", so the adapter trims the comment.
        BaseViewHolder row = bind(adapter, null, 0);
        TextView text = row.getView(R.id.tv_content);
        // "Al回复Bo:hi": the name, then the reply name with its ":" coloured, on the reply background
        assertEquals("Al回复Bo:hi 0-2 4-7", spans(text));
        assertNotNull(text.getBackground());
        // an empty reply name is no reply: only the ":" after the name coloured, background cleared
        bind(adapter, row, 1);
        // 2-3 is the colon right after the two-letter name.
        assertEquals("Al:ok 0-2 2-3", spans(text));
        assertNull(text.getBackground());
    }

    @Test
    public void postRowShowsAtMostThreeImagesTheLikeStateTheCircleAndDeleteOnlyWhenAsked() {
        SocialCircleEntry circle = new SocialCircleEntry();
        circle.setGroupName("考研");
        SocialContentEntry third = post(0, false, 2, null);
        // true lets these rows show delete; the three posts carry 4, 1 and 0 images.
        SocialContentAdapter adapter = new SocialContentAdapter(true, Arrays.asList(post(4, true, 5, circle), post(1, false, 0, null), third));
        // visibilities of ll_img, cd_one..cd_three; like text and colour; comments; circle; delete
        BaseViewHolder row = bind(adapter, null, 0);
        // Visibilities use View's codes: VISIBLE 0, INVISIBLE 4, GONE 8. Four images still fill
        // only three cards.
        assertEquals("[0, 0, 0, 0] 5次 liked 3 #考研 0", state(row));
        // a shorter list on the reused row hides the cards it does not fill; no circle hides tv_circle
        assertEquals("[0, 0, 4, 4] 0次 - 3 8 0", state(bind(adapter, row, 1)));
        // With no images the whole ll_img block is GONE (8). cd_two and cd_three keep the 4 from
        // the earlier bind, while a fresh holder below shows 0.
        assertEquals("[8, 0, 4, 4] 2次 - 3 8 0", state(bind(adapter, row, 2)));
        // the list-only constructor never shows delete
        assertEquals("[8, 0, 0, 0] 2次 - 3 8 8", state(bind(new SocialContentAdapter(Collections.singletonList(third)), null, 0)));
    }

    /**
     * A null row creates a holder in a FrameLayout themed with AppTheme. Otherwise the given
     * holder is rebound, as a list does when reusing a row.
     */
    private static <T> BaseViewHolder bind(BaseQuickAdapter<T, BaseViewHolder> adapter, BaseViewHolder row, int position) {
        if (row == null) {
            FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
            row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        }
        adapter.onBindViewHolder(row, position);
        return row;
    }

    private static String spans(TextView view) {
        Spanned text = (Spanned) view.getText();
        StringBuilder out = new StringBuilder(text.toString());
        // Only ForegroundColorSpan ranges are listed, each as start-end, in the order getSpans
        // returns them.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            out.append(' ').append(text.getSpanStart(span)).append('-').append(text.getSpanEnd(span));
        }
        return out.toString();
    }

    private static String state(BaseViewHolder row) {
        int[] ids = {R.id.ll_img, R.id.cd_one, R.id.cd_two, R.id.cd_three}, shown = new int[4];
        for (int i = 0; i < 4; i++) shown[i] = row.getView(ids[i]).getVisibility();
        TextView like = row.getView(R.id.tv_like), circle = row.getView(R.id.tv_circle);
        // The like state shows only as colour, so it is read from whether the text colour equals
        // home_text_select.
        boolean liked = like.getCurrentTextColor() == like.getResources().getColor(R.color.home_text_select);
        return Arrays.toString(shown) + " " + like.getText() + (liked ? " liked " : " - ") + ((TextView) row.getView(R.id.tv_comment)).getText()
                + " " + (circle.getVisibility() == 0 ? circle.getText() : "" + circle.getVisibility()) + " " + row.getView(R.id.tv_delete).getVisibility();
    }

    private static SocialContentEntry post(int images, boolean liked, int likes, SocialCircleEntry circle) {
        SocialContentEntry post = new SocialContentEntry();
        List<SocialImgEntity> imgs = new ArrayList<>();
        for (int i = 0; i < images; i++) imgs.add(new SocialImgEntity());
        // Every post gets three comments, which is why that field is always 3. The images are
        // empty entities that matter only by count.
        post.setImgs(imgs); post.setYouLike(liked); post.setLikeNum(likes); post.setCommentNum(3); post.setGroup(circle);
        return post;
    }
}
