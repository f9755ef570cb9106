/*
 * Launcher screen: it fills a ListView from the lesson_numbers integer array plus the app name. A
 * row tap starts DetailePage with the tapped row index as the "position" extra. The index is
 * zero-based, so tapping the third row sends 2, and DetailePage then opens on pager page 2.
 */
package apps.com.ronggorakernykitips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Launcher screen: the lesson list. Tapping a row opens DetailePage on that row's page.
 */
public class MainActivity extends AppCompatActivity {
    ListView mainListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainListView = findViewById(R.id.main_list_view);
        mainListView.setAdapter(new MainListViewAdapter(this,
                getResources().getIntArray(R.array.lesson_numbers), getString(R.string.app_name)));
        mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailePage.class);
                // DetailePage reads this same "position" key; the tests build their intents with
                // it too.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }
}
