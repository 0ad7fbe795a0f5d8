/*
 * Robolectric tests that build the real MainActivity and read what its lists and dialog show. They
 * check the installed database's categories, the category filter on records, the Play dialog, and
 * that clearing records persists across a restart. Helpers idle the main looper first so
 * RecyclerView has laid out its rows before children are read.
 */
package ru.alrania.quizpumpbrains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ru.alrania.quizpumpbrains.data.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Field initializers run per test method, so every test starts with its own activity already
     * created, started and resumed by setup().
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private List<String> texts(int listId, int viewId) {
        // Runs pending layout; without it the RecyclerView may have no children yet and the list
        // reads as empty.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, so rows scrolled out of view would be missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), viewId));
        }
        return texts;
    }

    private static String text(View row, int viewId) {
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    private RecyclerView.ViewHolder category(int position) {
        // Called only for its idling side effect, so the holder exists for
        // findViewHolderForAdapterPosition.
        texts(R.id.listCategories, R.id.txtCategory);
        return ((RecyclerView) activity.findViewById(R.id.listCategories)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void startInstallsTheAssetDatabase() {
        assertTrue(activity.getDatabasePath("quiz_db.db").exists());
        // A second helper reads the same file, expecting three categories.
        assertEquals(3, new DBHelper(activity).getCategories().getCount());
    }

    @Test
    public void categoriesShowNamesPicturesAndPlay() throws InterruptedException {
        assertEquals(List.of("История", "География", "Наука"), texts(R.id.listCategories, R.id.txtCategory));
        RecyclerView list = activity.findViewById(R.id.listCategories);
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.imgCategory);
            // The picture arrives later, so this polls up to 100 times with 50 ms sleeps, about 5
            // seconds, idling the looper each pass.
            for (int wait = 0; wait < 100 && image.getDrawable() == null; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(image.getDrawable());
            assertEquals("Играть", text(list.getChildAt(i), R.id.btnPlay));
        }
    }

    @Test
    public void rowTapShowsOnlyThatCategorysRecords() {
        // Position 1 is География in the order checked above, and it has one record; position 2,
        // Наука, has none.
        category(1).itemView.performClick();
        assertEquals(List.of("Категория: География"), texts(R.id.listRecords, R.id.txtRecCategory));
        category(2).itemView.performClick();
        assertEquals(List.of(), texts(R.id.listRecords, R.id.txtRecCategory));
    }

    @Test
    public void playShowsTheCategorysQuestionsAndTheListsStillWork() {
        category(0).itemView.findViewById(R.id.btnPlay).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("История", shadowOf(dialog).getTitle().toString());
        ListView questions = dialog.getListView();
        assertEquals(2, questions.getAdapter().getCount());
        assertEquals(List.of("В каком году основан Санкт-Петербург?", "Кто был первым космонавтом?"),
                List.of(questions.getAdapter().getItem(0), questions.getAdapter().getItem(1)));
        // Tapping a row after Play checks that the records query still works once getAllQuestions
        // has closed the handle.
        category(1).itemView.performClick();
        assertEquals(List.of("Категория: География"), texts(R.id.listRecords, R.id.txtRecCategory));
    }

    @Test
    public void recordsListStartsWithEveryRecord() {
        RecyclerView records = activity.findViewById(R.id.listRecords);
        // The item count comes from the cursor without layout; the texts below come from the first
        // laid-out row.
        assertEquals(3, records.getAdapter().getItemCount());
        assertEquals(List.of("Имя: Анна"), texts(R.id.listRecords, R.id.txtRecName).subList(0, 1));
        View first = records.getChildAt(0);
        assertEquals(List.of("Прав.: 2", "Неправ.: 0", "Монет: 20", "Категория: История"), List.of(
                text(first, R.id.txtRecCorrect), text(first, R.id.txtRecIncorrect),
                text(first, R.id.txtRecCoins), text(first, R.id.txtRecCategory)));
    }

    @Test
    public void clearEmptiesTheRecordsAndTheyStayClearedOnRestart() {
        activity.findViewById(R.id.btnClearRecords).performClick();
        assertEquals(List.of(), texts(R.id.listRecords, R.id.txtRecName));
        controller.pause().stop().destroy();
        // A fresh activity with a new helper shows zero records, proving the delete reached the
        // database and not just the adapter.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView records = restarted.findViewById(R.id.listRecords);
        assertEquals(0, records.getAdapter().getItemCount());
    }
}
