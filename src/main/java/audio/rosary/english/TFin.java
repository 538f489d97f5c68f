package audio.rosary.english;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Final screen that TRad and TSla open once their positions run out. Its only action is closing
 * itself.
 */
public class TFin extends AppCompatActivity {

	private void setExitButton() {
		Button exit_button = (Button) findViewById(R.id.exit);
		exit_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish);

		setExitButton();
	}

}
