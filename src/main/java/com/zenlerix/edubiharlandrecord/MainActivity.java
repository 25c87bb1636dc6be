/*
 * Launcher screen: each of the five cards in activity_main starts its own activity through an
 * explicit intent with no extras, so MainActivity passes no page or state to the screens it opens
 * and, since it never calls finish, stays beneath them on the back stack.
 */
package com.zenlerix.edubiharlandrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

/**
 * Launcher screen with five cards, one for each section menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which searches only the content view.
        setContentView(R.layout.activity_main);

        // findViewById returns null for an id missing from activity_main, and the
        // setOnClickListener call on that card would then throw a NullPointerException, so all
        // five ids must exist in the layout.
        CardView cardInfo = findViewById(R.id.cardinfo);
        CardView cardNaksha = findViewById(R.id.cardnaksha);
        CardView cardDakhil = findViewById(R.id.carddakhil);
        CardView cardBhumlan = findViewById(R.id.cardbhumlan);
        CardView cardPariman = findViewById(R.id.cardpariman);

        cardInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Webinfo.class));
            }
        });
        cardNaksha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Webinfonaksha.class));
            }
        });
        cardDakhil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, WebonDakhil.class));
            }
        });
        cardBhumlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Webonbhumlan.class));
            }
        });
        cardPariman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Webpariman.class));
            }
        });
    }
}
