package com.jalvivan.word;

import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.NoteListBean;
import com.jalvivan.word.bean.SaveNoteBean;
import com.jalvivan.word.bean.UpNoteBean;
import com.jalvivan.word.response.NoteListResponse;
import com.jalvivan.word.response.NoteToEditResponse;
import com.jalvivan.word.ui.activity.contract.NoteListContract;
import com.jalvivan.word.ui.activity.contract.NoteToEditContract;
import com.jalvivan.word.ui.activity.presenter.NoteListPresenter;
import com.jalvivan.word.ui.activity.presenter.NoteToEditPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The notes presenters list, check, save, update and delete the member's notes for a caller's view. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobTest extends JobTestBase {

    /** A caller's screen: records what the presenters answer. */
    public static class NotesScreen extends FragmentActivity implements NoteListContract.View, NoteToEditContract.View {
        /**
         * Each list keeps the answers of one callback overload in arrival order, and the test
         * waits on their sizes.
         */
        final List<NoteListResponse> lists = new ArrayList<>();
        final List<NoteToEditResponse> checks = new ArrayList<>();
        final List<BaseResponse> results = new ArrayList<>();

        @Override
        public void httpCallback(NoteListResponse response) {
            lists.add(response);
        }

        @Override
        public void httpCallback(NoteToEditResponse response) {
            checks.add(response);
        }

        @Override
        public void httpCallback(BaseResponse response) {
            results.add(response);
        }

        /**
         * A transport error is never an expected answer here, so it fails the test with the error
         * message instead of being recorded.
         */
        @Override
        public void httpError(String errorMsg) {
            throw new AssertionError(errorMsg);
        }
    }

    @Test
    public void listsChecksSavesUpdatesAndDeletesTheMembersNotes() {
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        // Taken before any call and read again only after the deletion, so the later assertions
        // rely on this being the server's own list.
        List<JSONObject> stored = server.account(3, MemberSignIn.MEMBER).notes;
        NotesScreen screen = Robolectric.buildActivity(NotesScreen.class).setup().get();
        NoteListPresenter notes = new NoteListPresenter();
        notes.attachView(screen);
        NoteToEditPresenter editor = new NoteToEditPresenter();
        editor.attachView(screen);

        // Answers through the NoteToEditResponse overload, so it lands in checks.
        editor.isUserNote("v1a1");
        await("the video's note", () -> screen.checks.size() == 1);
        NoteToEditResponse.NoteToEditInfo note = screen.checks.get(0).getResult();
        assertEquals("Ctrl+S 随时保存", note.getContent());

        // Adds a second note, for v1a2, which becomes the first answer in results.
        SaveNoteBean save = new SaveNoteBean();
        save.setParam(new SaveNoteBean.SaveNoteInfo("v1a2", "功能区可折叠"));
        editor.saveNote(save);
        await("the saved note", () -> screen.results.size() == 1);
        UpNoteBean update = new UpNoteBean();
        update.setParam(new UpNoteBean.UpNoteInfo("Ctrl+S 保存，Ctrl+Z 撤销"));
        // Uses the id from the check, so the update changes the v1a1 note and not the one just
        // saved.
        editor.upNote(note.getId(), update);
        await("the updated note", () -> screen.results.size() == 2);
        assertTrue(screen.results.get(0).isSuccess() && screen.results.get(1).isSuccess());

        // Page 1 with 10 per page and an empty filter; the member has exactly two notes by now,
        // with the saved one listed first.
        NoteListBean page = new NoteListBean();
        page.setPageNum(1);
        page.setPageSize(10);
        page.setParam(new NoteListBean.NoteListInfo());
        notes.noteList(page);
        await("the note list", () -> screen.lists.size() == 1);
        List<NoteListResponse.NoteListInfo> listed = screen.lists.get(0).getList();
        assertEquals(2, listed.size());
        assertEquals("功能区可折叠", listed.get(0).getContent());
        assertEquals("v1a2", listed.get(0).getResId());
        assertEquals("Ctrl+S 保存，Ctrl+Z 撤销", listed.get(1).getContent());

        // Deleted through the list presenter, but the answer still arrives as a BaseResponse in
        // the shared results list, as its third entry.
        notes.deleteNote(note.getId());
        await("the deletion", () -> screen.results.size() == 3);
        assertTrue(screen.results.get(2).isSuccess());
        // Only the v1a2 note is left on the server.
        assertEquals(1, stored.size());
        assertEquals("功能区可折叠", stored.get(0).getString("content"));

        // The server's refusal reaches the caller with its message.
        editor.upNote(note.getId(), update);
        // The refusal comes back through httpCallback as an unsuccessful BaseResponse, not through
        // httpError, which would throw.
        await("the refused update", () -> screen.results.size() == 4);
        assertEquals("unknown note " + note.getId(), screen.results.get(3).getMsg());
    }
}
