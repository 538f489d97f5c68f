/*
 * Menu screen whose six handlers each start one of the text activities with no extras, so TSve,
 * for one, opens at index 0. Each handler takes a View so it can be bound as a click handler, and
 * the menu stays on the back stack.
 */
package audio.rosary.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Textova extends AppCompatActivity {

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textova);

    }

    public void korunka(View view) {
        // The menu is not finished, so pressing back on the opened screen returns here.
        Intent intent = new Intent(Textova.this, TKor.class);
        startActivity(intent);

    }

    public void loreto(View view) {
        Intent intent = new Intent(Textova.this, TLor.class);
        startActivity(intent);

    }

    public void radostny(View view) {
        Intent intent = new Intent(Textova.this, TRad.class);
        startActivity(intent);
    }

    public void slavnostny(View view) {
        Intent intent = new Intent(Textova.this, TSla.class);
        startActivity(intent);
    }

    public void bolestny(View view) {
        Intent intent = new Intent(Textova.this, TBol.class);
        startActivity(intent);

    }

    public void svetla(View view) {
        // No "number" extra is added, so TSve begins at its first page.
        Intent intent = new Intent(Textova.this, TSve.class);
        startActivity(intent);

    }
}
