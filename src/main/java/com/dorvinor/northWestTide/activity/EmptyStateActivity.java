/*
 * Shows a full-screen message when there is nothing to display, in one of two variants chosen by a
 * boolean extra keyed by the isNetwork string resource. With the flag set it shows the no-network
 * texts, and its button restarts at the splash screen. Otherwise it shows the no-edition texts,
 * and the button goes to the home screen. In both cases the button finishes this screen after
 * starting the next one.
 */
package com.dorvinor.northWestTide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvinor.northWestTide.R;
import com.squareup.picasso.Picasso;

public class EmptyStateActivity extends AppCompatActivity {

    private ImageView ivEmpty;
    private TextView tvTitle,tvDesc;
    private Button btnEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_state);

        ivEmpty=findViewById(R.id.iv_empty);
        tvTitle=findViewById(R.id.tv_title_empty);
        tvDesc=findViewById(R.id.tv_desc_empty);
        btnEmpty=findViewById(R.id.btn_empty);

        getBundle();
    }

    private void getBundle() {

        // A missing extra defaults to false, which gives the no-edition variant.
        boolean isNetwork=getIntent().getBooleanExtra(getString(R.string.isNetwork),false);

        Picasso.get().load(R.drawable.app_icon).into(ivEmpty);

        if(isNetwork){
            tvTitle.setText(R.string.title_no_net);
            tvDesc.setText(R.string.desc_no_net);
            btnEmpty.setText(R.string.btn_no_net);
            btnEmpty.setOnClickListener(v->{
                startActivity(new Intent(this,SplashActivity.class));
                finish();
            });
        } else {
            tvTitle.setText(R.string.title_no_edition);
            tvDesc.setText(R.string.desc_no_edition);
            btnEmpty.setText(R.string.btn_no_edition);
            btnEmpty.setOnClickListener(v->{
                startActivity(new Intent(this,HomeActivity.class));
                finish();
            });
        }


    }
}
