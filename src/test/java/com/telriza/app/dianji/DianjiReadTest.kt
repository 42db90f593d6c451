/*
 * Tests the classic-text reader on TestServer, seeded with one book of two chapters, with
 * ReaderState pointed at the first piece. It covers turning pages and the progress kept in
 * ProgressStore, and writing a note from a long-pressed sentence. It also covers a note save the
 * server rejects, and read-aloud through Robolectric's TextToSpeech shadow and the
 * DianjiTtsService foreground service. The stores are initialised with the application context
 * before anything is composed. ReaderState is global, so @Before resets its book, volume, piece,
 * volume list and book brief for every test.
 */
package com.telriza.app.dianji

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ApplicationProvider
import com.telriza.app.screens.NavActions
import com.telriza.app.server.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DianjiReadTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * All callbacks are no-ops because these tests do not check navigation.
     */
    private val nav = NavActions({}, {}, {}, {}, {}, {}, true, {}, {})

    /**
     * Substring matching lets a test wait for part of a segment, for example 须弥山是天地骨 inside a
     * sentence that ends in 。.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(5000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Before
    fun seed() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // All four stores need the context before the reader touches them.
        ProgressStore.init(ctx); OfflineStore.init(ctx); PendingStore.init(ctx); PreferencesHolder.init(ctx)
        // Chapter 9011's content holds two sentences ending in 。, which read-aloud speaks one at a
        // time; chapter 9012 is the next piece by sort.
        TestServer.start().seed(
            """{"book": [{"id": 901, "title": "撼龙经", "author": "杨筠松"}],
                "chapter": [{"id": 9011, "book": 901, "sort": 1, "title": "统论", "content": "须弥山是天地骨。中镇天地为巨物。"},
                            {"id": 9012, "book": 901, "sort": 2, "title": "贪狼", "content": "贪狼自有好出身"}]}"""
        )
        // Volume 0 and an empty volume list leave the reader to work from the piece alone.
        ReaderState.bookId = 901; ReaderState.volumeId = 0; ReaderState.pieceId = 9011; ReaderState.volumes = emptyList()
        ReaderState.bookBrief = DjBook(id = 901, title = "撼龙经")
    }

    @Test
    fun theReaderShowsThePieceAndTurnsToTheNext() {
        compose.setContent { DianjiReadScreen(nav) }
        waitFor("须弥山是天地骨")
        // 下一篇 moves to the chapter with the next sort, 9012.
        compose.onNodeWithText("下一篇").performClick()
        waitFor("贪狼自有好出身")
        // the start of the piece is kept as the book's progress
        compose.waitUntil(5000) { ProgressStore.load(901)?.pieceId == 9012 }
    }

    @Test
    fun backToThePreviousPieceKeepsItsOwnSegmentAndTitle() {
        compose.setContent { DianjiReadScreen(nav) }
        waitFor("须弥山是天地骨")
        compose.onNodeWithText("下一篇").performClick()
        waitFor("贪狼自有好出身")
        compose.onNodeWithText("上一篇").performClick()
        waitFor("须弥山是天地骨")
        // Going back must store 9011 again rather than keep 9012.
        compose.waitUntil(5000) { ProgressStore.load(901)?.pieceId == 9011 }
        val kept = ProgressStore.load(901)!!
        // The kept segment is the first one of 9011, written 9011-1, together with that piece's
        // own title.
        assertEquals("9011-1" to "统论", kept.segId to kept.pieceTitle)
    }

    @Test
    fun aNoteWrittenOnASentenceIsSavedWithItsQuote() {
        compose.setContent { DianjiReadScreen(nav) }
        waitFor("须弥山是天地骨")
        // A long press at 30% of the width and 25% of the height of the text node lands on the
        // first sentence and opens the menu with 写批注.
        compose.onNodeWithText("须弥山是天地骨", substring = true).performTouchInput { longClick(Offset(width * 0.3f, height * 0.25f)) }
        compose.onNodeWithText("写批注").performClick()
        // The note sheet's only editable field takes the note text.
        compose.onNode(hasSetTextAction()).performTextInput("山为骨")
        compose.onNodeWithText("保存").performClick()
        val notes = TestServer.start().table("note").values
        // The save reaches the server asynchronously, so the test polls the note table for the
        // text.
        compose.waitUntil(5000) { notes.any { it["text"] == "山为骨" } }
        val note = notes.single { it["text"] == "山为骨" }
        // The stored note carries the segment id, the quoted sentence and a label made from the
        // book title and a volume.
        assertEquals(listOf("9011-1", "须弥山是天地骨", "撼龙经 · 卷一"), listOf(note["seg_id"], note["quote"], note["source_label"]))
    }

    @Test
    fun aNoteTheServerRefusesKeepsTheSheetAndItsText() {
        // the note was deleted elsewhere, so saving the edit fails
        var closed = false
        // Note id 990001 is not in the seeded data, so the server answers 记录不存在; the third
        // argument records whether the sheet asked to close.
        compose.setContent { DjNoteSheet(DjNote(id = 990001, bookId = 901, pieceId = 9011, text = "旧注"), DianjiRepository(), { closed = true }, {}) }
        compose.onNode(hasSetTextAction()).performTextInput("新")
        compose.onNodeWithText("保存").performClick()
        waitFor("记录不存在")
        assertFalse(closed)
        // After the failure the sheet stays open, and the typed 新 is still in the field.
        compose.onNode(hasSetTextAction()).assert(hasText("新", substring = true))
    }

    @Test
    fun readAloudSpeaksEachSentenceInTurnUnderTheForegroundService() {
        compose.setContent { DianjiReadScreen(nav) }
        waitFor("须弥山是天地骨")
        // 朗读 creates the TextToSpeech engine, which the next wait polls for.
        compose.onNodeWithText("朗读").performClick()
        // the engine reports itself ready (Robolectric's TextToSpeech leaves that to the test)
        compose.waitUntil(5000) { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // the engine's utterance callbacks come through the main looper
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); !DianjiSpeech.isPlaying() }
        // Each sentence is spoken as its own utterance and keeps its 。.
        assertEquals(listOf("须弥山是天地骨。", "中镇天地为巨物。"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Reading aloud must also have started DianjiTtsService.
        assertEquals(DianjiTtsService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun theServiceShowsTheMediaControlsAndItsStopEndsTheReading() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        DianjiSpeech.setVoice(0)
        // Creates the service and sends a first start command with flags 0 and start id 1.
        val controller = Robolectric.buildService(DianjiTtsService::class.java).create().startCommand(0, 1)
        val shown = shadowOf(controller.get()).lastForegroundNotification
        // The foreground notification offers three media actions, with 播放 in the middle.
        assertEquals(listOf("上一句", "播放", "下一句"), shown.actions.map { it.title.toString() })
        // Starting the service sets a 15-minute sleep timer.
        assertEquals(15, DianjiSpeech.state.value.sleepMinutes)
        // An ACT_STOP intent, sent with start id 2, clears the timer and ends playback.
        controller.withIntent(Intent(ctx, DianjiTtsService::class.java).setAction(DianjiTtsService.ACT_STOP)).startCommand(0, 2)
        assertEquals(0, DianjiSpeech.state.value.sleepMinutes)
        assertFalse(DianjiSpeech.isPlaying())
    }
}
