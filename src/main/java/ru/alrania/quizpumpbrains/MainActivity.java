/*
 * Binds two lists to cursors from one DBHelper: categories are loaded once at start, and records
 * are reloaded whenever a category row is tapped or the records are cleared. Play reads the
 * category's questions and shows their texts in a dialog, after which the shared handle must be
 * reopened before the lists query again. The helper lives from onCreate until onDestroy closes it.
 */
package ru.alrania.quizpumpbrains;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.alrania.quizpumpbrains.adapters.CategoriesAdapter;
import ru.alrania.quizpumpbrains.adapters.RecordsAdapter;
import ru.alrania.quizpumpbrains.data.DBHelper;
import ru.alrania.quizpumpbrains.models.QuestionModel;

/**
 * The main screen: the categories, the records under them and a button that clears the records.
 */
public class MainActivity extends Activity implements CategoriesAdapter.OnItemClickListener {

    /**
     * Created in onCreate and closed in onDestroy; every query and the clear button go through it.
     */
    private DBHelper dbHelper;
    private RecordsAdapter recordsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbHelper = new DBHelper(this);

        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(this);
        categoriesAdapter.setOnItemClickListener(this);
        categoriesAdapter.swapCursor(dbHelper.getCategories());
        ((RecyclerView) findViewById(R.id.listCategories)).setAdapter(categoriesAdapter);

        recordsAdapter = new RecordsAdapter(this);
        recordsAdapter.swapCursor(dbHelper.getAllRecords());
        ((RecyclerView) findViewById(R.id.listRecords)).setAdapter(recordsAdapter);

        findViewById(R.id.btnClearRecords).setOnClickListener(view -> {
            dbHelper.deleteRecords();
            // Reloading is needed because the adapter still holds the old cursor; swapCursor
            // leaves that cursor open.
            recordsAdapter.swapCursor(dbHelper.getAllRecords());
        });
    }

    @Override
    public void onItemClick(long id, String category) {
        // Filters by category name; the id is ignored here.
        recordsAdapter.swapCursor(dbHelper.getRecords(category));
    }

    @Override
    public void onBtnPlayClick(long id, String category) {
        List<QuestionModel> questions = dbHelper.getAllQuestions(id);
        // getAllQuestions closes the shared handle that the lists read through.
        dbHelper.openDataBase();
        // One dialog item per question, in the order getAllQuestions returned them.
        String[] texts = new String[questions.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = questions.get(i).getQuestion();
        }
        new AlertDialog.Builder(this).setTitle(category).setItems(texts, null).show();
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }
}
