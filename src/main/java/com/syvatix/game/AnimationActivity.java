/*
 * Runs one screen of a topping game: it shows the dough picked by the "Position" extra, plays a
 * fixed timed sequence of slides, an oven scene and a step-by-step progress strip, and then lets
 * the user add toppings. All timing comes from nested Handler posts on the main thread. statanim
 * and Progress_anim run two such chains side by side, and the end of the progress chain calls
 * setMaskView. setMaskView starts saveImageStorage, which snapshots after_fry_full into a PNG at
 * tempPaths and loads it back as the masked foreground. Menu clicks set number and imagess, a grid
 * tap turns number and the cell index into ResourceId, and touches on img_main then drop copies of
 * that drawable into frm_mask_animated.
 */
package com.syvatix.game;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Everything here runs on the main thread except the file write in
 * saveImageStorage.doInBackground. The fields are shared between the click listeners, the delayed
 * runnables and the touch listener, which all read and write them on that thread.
 */
public class AnimationActivity extends AppCompatActivity{
    ImageView image_gravy;
    FrameLayout foregroundImage;
    LinearLayout linear;
    ImageView image_1, image_2, image_3, image_4, back_image;
    GridView gridview;
    /**
     * Holds the four thumbnail drawables for the menu page now on screen. Each page change
     * replaces the array and wraps it in a new ItemAdapter rather than changing the old adapter's
     * data.
     */
    private int[] imagess;
    private ItemAdapter adapter;
    RelativeLayout after_fry_full, rel_one, rel_two, rel_three, rel_four, relativeLayout4, after_own, anim_ids, anim_relative;
    ImageView imagess_1, imagess_2, imagess_3, imagess_4, imagess_5, imagess_6, imagess_7, imagess_8, imagess_9, imagess_10, imagess_11,
            imagess_12, imagess_13, imagess_14, imagess_15, imagess_16, imagess_17, imagess_18, imagess_19, path_image, taken, smoke, coll;
    /**
     * Container that receives every placed topping and whose mask comes from a dough shadow
     * drawable. It stays hidden until saveImageStorage.onPostExecute makes it visible and sets the
     * mask that matches position.
     */
    MaskableFrameLayout frm_mask_animated;
    /**
     * Gets its touch listener only after the first grid selection, so touches before any topping
     * is chosen do nothing here.
     */
    SubsamplingScaleImageView img_main;
    private Drawable drawable;
    private Random random;
    ImageView share, home, boile;
    private AdView mAdView;
    /**
     * Dough index read from the intent, 0 to 3, defaulting to 0 when the extra is absent. It
     * chooses the three dough backgrounds used during the sequence and the shadow mask used at the
     * end; any other value skips every branch and leaves those views as the layout set them.
     */
    private int position;

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation);

        // A fresh AdRequest is built and loaded into the layout's banner once, when the screen is
        // created.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        foregroundImage = findViewById(R.id.foregroundImage);
        frm_mask_animated = findViewById(R.id.frm_mask_animated);
        img_main = findViewById(R.id.img_main);
        // tempPaths names temp_images.png inside the app's own external "Temp" directory.
        // saveImageStorage writes the snapshot there and reads the same file back, so both steps
        // must keep using this one path.
        tempPaths = getExternalFilesDir("Temp").getAbsolutePath() + "/" + "temp_images.png";

        // getIntExtra returns 0 when "Position" is missing, so a launch without the extra shows
        // the first dough.
        position = getIntent().getIntExtra("Position", 0);
        System.out.println("position======>>>>>>>" + position);

        linear = findViewById(R.id.linear);
        gridview = findViewById(R.id.gridview);
        image_gravy = findViewById(R.id.image_gravy);
        share = findViewById(R.id.share);
        boile = findViewById(R.id.boile);
        home = findViewById(R.id.home);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppShareing();
            }
        });

        // finish only marks this screen to close once the method returns, so the new
        // ItemSelectionActivity still starts on the next line.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(getApplicationContext(), ItemSelectionActivity.class);
                startActivity(intent);
            }
        });

        // Hides the finished pizza and the three buttons, then starts the whole sequence again.
        // setMaskView shows the buttons once more when the new run ends.
        boile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                after_own.setVisibility(View.GONE);
                foregroundImage.setVisibility(View.GONE);
                frm_mask_animated.setVisibility(View.GONE);
                boile.setVisibility(View.GONE);
                home.setVisibility(View.GONE);
                share.setVisibility(View.GONE);

                // boil is set to true here and is not read by any other shown method.
                boil = true;
                // A second call starts a new chain with the same timings. Its setMaskView comes
                // about 13.1 s later and writes a new snapshot over tempPaths.
                statanim();
            }
        });

        relativeLayout4 = findViewById(R.id.relativeLayout4);
        after_fry_full = findViewById(R.id.after_fry_full);
        image_1 = findViewById(R.id.image_1);
        image_2 = findViewById(R.id.image_2);
        image_3 = findViewById(R.id.image_3);
        image_4 = findViewById(R.id.image_4);
        item_next = findViewById(R.id.item_next);
        item_back = findViewById(R.id.item_back);
        rel_one = findViewById(R.id.rel_one);
        rel_two = findViewById(R.id.rel_two);
        rel_three = findViewById(R.id.rel_three);
        rel_four = findViewById(R.id.rel_four);
        // Every position starts with the dough_3 shadow as the mask.
        // saveImageStorage.onPostExecute replaces it with the shadow matching position 0 to 3 once
        // the snapshot is loaded.
        frm_mask_animated.setMask(getResources().getDrawable(R.drawable.dough_3_shadow_hd));

        back_image = findViewById(R.id.back_image);
        taken = findViewById(R.id.taken);
        anim_relative = findViewById(R.id.anim_relative);
        smoke = findViewById(R.id.smoke);
        coll = findViewById(R.id.coll);
        anim_ids = findViewById(R.id.anim_ids);
        after_own = findViewById(R.id.after_own);

        imagess_1 = findViewById(R.id.imagess_1);
        imagess_2 = findViewById(R.id.imagess_2);
        imagess_3 = findViewById(R.id.imagess_3);
        imagess_4 = findViewById(R.id.imagess_4);
        imagess_5 = findViewById(R.id.imagess_5);
        imagess_6 = findViewById(R.id.imagess_6);
        imagess_7 = findViewById(R.id.imagess_7);
        imagess_8 = findViewById(R.id.imagess_8);
        imagess_9 = findViewById(R.id.imagess_9);
        imagess_10 = findViewById(R.id.imagess_10);
        imagess_11 = findViewById(R.id.imagess_11);
        imagess_12 = findViewById(R.id.imagess_12);
        imagess_13 = findViewById(R.id.imagess_13);
        imagess_14 = findViewById(R.id.imagess_14);
        imagess_15 = findViewById(R.id.imagess_15);
        imagess_16 = findViewById(R.id.imagess_16);
        imagess_17 = findViewById(R.id.imagess_17);
        imagess_18 = findViewById(R.id.imagess_18);
        imagess_19 = findViewById(R.id.imagess_19);
        path_image = findViewById(R.id.path_image);

        Path = Environment.getExternalStorageDirectory().toString() + "/" +
                getResources().getString(R.string.app_name) + "/" + "game_image.png";

        // Glide loads the fire GIF into smoke and keeps it in its disk cache. smoke stays hidden
        // until the oven step shows it at 40% opacity.
        Glide.with(this).load(R.drawable.fire_anim).asGif().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(smoke);

        // Picks the first of three dough images for position. Later steps in statanim swap in the
        // second and third images of the same set.
        if (position == 0) {
            back_image.setBackgroundResource(R.drawable.dough_11_hd);
        } else if (position == 1) {
            back_image.setBackgroundResource(R.drawable.dough_21_hd);
        } else if (position == 2) {
            back_image.setBackgroundResource(R.drawable.dough_31_hd);
        } else if (position == 3) {
            back_image.setBackgroundResource(R.drawable.dough_41_hd);
        }

        // Loads the image that ItemSelectionActivity saved at its static tempPath. If that file
        // can't be decoded, createFromPath gives null and path_image is left with no background.
        drawable = Drawable.createFromPath(ItemSelectionActivity.tempPath);
        path_image.setBackground(drawable);

        // Opens the two-page ketchup menu. A view holds only one click listener, so opening any
        // category replaces the item_next and item_back listeners set by the previous one.
        rel_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // number records which menu page is showing, 1 to 7 (7 is the cheese page), and
                // onItemClick uses it to map a grid position to a topping drawable.
                number = 1;
                // The order of these four thumbnails must match the position branches for number 1
                // in onItemClick. For example, grid cell 2 here places ketchup_5_hd; reordering
                // one list without the other places a different topping from the one tapped.
                imagess = new int[]{R.drawable.ketchup_1_menu_hd, R.drawable.ketchup_4_menu_hd,
                        R.drawable.ketchup_7_menu_hd, R.drawable.ketchup_8_menu_hd};
                gridview.setVisibility(View.VISIBLE);
                relativeLayout4.setVisibility(View.VISIBLE);
                adapter = new ItemAdapter(getApplicationContext(), imagess);
                gridview.setAdapter(adapter);
                item_next.setVisibility(View.VISIBLE);

                // Switches to page 2 and sets number to 2 before rebinding the grid. A tap on the
                // new grid then uses the number-2 branches in onItemClick.
                item_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        number = 2;
                        imagess = new int[]{R.drawable.ketchup_2_menu_hd,
                                R.drawable.ketchup_3_menu_hd, R.drawable.ketchup_5_menu_hd,
                                R.drawable.ketchup_6_menu_hd};
                        adapter = new ItemAdapter(getApplicationContext(), imagess);
                        gridview.setAdapter(adapter);
                        item_back.setVisibility(View.VISIBLE);
                        item_next.setVisibility(View.GONE);
                    }
                });
                // Goes back to page 1, restoring both number and the thumbnail array together, so
                // the grid and the mapping stay in step.
                item_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        number = 1;
                        imagess = new int[]{R.drawable.ketchup_1_menu_hd,
                                R.drawable.ketchup_4_menu_hd, R.drawable.ketchup_7_menu_hd,
                                R.drawable.ketchup_8_menu_hd};
                        adapter = new ItemAdapter(getApplicationContext(), imagess);
                        gridview.setAdapter(adapter);
                        item_next.setVisibility(View.VISIBLE);
                        item_back.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Herbs use pages 3 and 4 in the same two-page pattern as ketchup. The numbers must stay
        // distinct from the other categories because onItemClick branches on number alone.
        rel_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number = 3;
                imagess = new int[]{R.drawable.herbs_1_menu_hd, R.drawable.herbs_2_menu_hd,
                        R.drawable.herbs_3_menu_hd, R.drawable.herbs_5_menu_hd};
                gridview.setVisibility(View.VISIBLE);
                relativeLayout4.setVisibility(View.VISIBLE);
                adapter = new ItemAdapter(getApplicationContext(), imagess);
                gridview.setAdapter(adapter);
                item_next.setVisibility(View.VISIBLE);
                item_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        number = 4;
                        imagess = new int[]{R.drawable.herbs_4_menu_hd, R.drawable.herbs_6_menu_hd,
                                R.drawable.herbs_7_menu_hd, R.drawable.herbs_8_menu_hd};
                        adapter = new ItemAdapter(getApplicationContext(), imagess);
                        gridview.setAdapter(adapter);
                        item_back.setVisibility(View.VISIBLE);
                        item_next.setVisibility(View.GONE);
                    }
                });

                item_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        number = 3;
                        imagess = new int[]{R.drawable.herbs_1_menu_hd, R.drawable.herbs_2_menu_hd,
                                R.drawable.herbs_3_menu_hd, R.drawable.herbs_5_menu_hd};
                        adapter = new ItemAdapter(getApplicationContext(), imagess);
                        gridview.setAdapter(adapter);
                        item_next.setVisibility(View.VISIBLE);
                        item_back.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Candy uses pages 5 and 6. Cell 1 on page 5 is the only cell whose placed image is chosen
        // at random.
        rel_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number = 5;
                imagess = new int[]{R.drawable.candy_6_menu_hd,
                        R.drawable.candy_2_menu_hd, R.drawable.candy_8_menu_hd,
                        R.drawable.candy_4_menu_hd};
                gridview.setVisibility(View.VISIBLE);
                relativeLayout4.setVisibility(View.VISIBLE);
                adapter = new ItemAdapter(getApplicationContext(), imagess);
                gridview.setAdapter(adapter);
                item_next.setVisibility(View.VISIBLE);
                item_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        number = 6;
                        imagess = new int[]{R.drawable.candy_5_menu_hd,
                                R.drawable.candy_1_menu_hd, R.drawable.candy_7_menu_hd,
                                R.drawable.candy_3_menu_hd};
                        adapter = new ItemAdapter(getApplicationContext(), imagess);
                        gridview.setAdapter(adapter);
                        item_back.setVisibility(View.VISIBLE);
                        item_next.setVisibility(View.GONE);
                    }
                });

                item_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        number = 5;
                        imagess = new int[]{R.drawable.candy_6_menu_hd,
                                R.drawable.candy_2_menu_hd, R.drawable.candy_8_menu_hd,
                                R.drawable.candy_4_menu_hd};
                        adapter = new ItemAdapter(getApplicationContext(), imagess);
                        gridview.setAdapter(adapter);
                        item_next.setVisibility(View.VISIBLE);
                        item_back.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Cheese has a single page numbered 7. This listener doesn't touch item_next or item_back,
        // so they keep whatever visibility and listener the last category gave them.
        rel_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number = 7;
                imagess = new int[]{R.drawable.cheese_1_menu_hd,
                        R.drawable.cheese_2_menu_hd, R.drawable.cheese_3_menu_hd,
                        R.drawable.cheese_4_menu_hd};
                gridview.setVisibility(View.VISIBLE);
                relativeLayout4.setVisibility(View.VISIBLE);
                adapter = new ItemAdapter(getApplicationContext(), imagess);
                gridview.setAdapter(adapter);
            }
        });

        // Turns a grid tap into the drawable that later touches will place. The choice is made
        // from the page number and the cell index.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the menu panel as soon as a cell is tapped, so the next touch lands on
                // img_main.
                relativeLayout4.setVisibility(View.GONE);
                // Example: number 4 with cell 2 selects herbs_7_1_hd. A cell index outside 0 to 3,
                // or a page number outside 1 to 7, sets nothing, and ResourceId keeps its previous
                // value or its default fruit_2_hd.
                if (number == 1) {
                    if (position == 0) {
                        ResourceId = R.drawable.ketchup_1_1_hd;
                    } else if (position == 1) {
                        ResourceId = R.drawable.ketchup_4_1_hd;
                    } else if (position == 2) {
                        ResourceId = R.drawable.ketchup_5_hd;
                    } else if (position == 3) {
                        ResourceId = R.drawable.ketchup_6_hd;
                    }
                } else if (number == 2) {
                    if (position == 0) {
                        ResourceId = R.drawable.ketchup_3_1_hd;
                    } else if (position == 1) {
                        ResourceId = R.drawable.ketchup_2_1_hd;
                    } else if (position == 2) {
                        ResourceId = R.drawable.ketchup_7_hd;
                    } else if (position == 3) {
                        ResourceId = R.drawable.ketchup_8_hd;
                    }
                } else if (number == 3) {
                    if (position == 0) {
                        ResourceId = R.drawable.herbs_1_hd;
                    } else if (position == 1) {
                        ResourceId = R.drawable.herbs_2_1_hd;
                    } else if (position == 2) {
                        ResourceId = R.drawable.herbs_3_1_hd;
                    } else if (position == 3) {
                        ResourceId = R.drawable.herbs_5_1_hd;
                    }
                }  else if (number == 4) {
                    if (position == 0) {
                        ResourceId = R.drawable.herbs_4_1_hd;
                    } else if (position == 1) {
                        ResourceId = R.drawable.herbs_6_1_hd;
                    } else if (position == 2) {
                        ResourceId = R.drawable.herbs_7_1_hd;
                    } else if (position == 3) {
                        ResourceId = R.drawable.herbs_8_1_hd;
                    }
                } else if (number == 5) {
                    if (position == 0) {
                        ResourceId = R.drawable.candy_6_hd;
                    } else if (position == 1) {
                        // A new roll happens on every tap of this cell, so tapping it again can
                        // switch to another of the six variants.
                        Random rand = new Random();
                        // nextInt(6) yields 0 to 5, one for each of the six candy images.
                        int rand_int = rand.nextInt(6);
                        if (rand_int == 0){
                            ResourceId = R.drawable.candy_2_1_hd;
                        } else if (rand_int == 1){
                            ResourceId = R.drawable.candy_2_2_hd;
                        }else if (rand_int == 2){
                            ResourceId = R.drawable.candy_2_3_hd;
                        }else if (rand_int == 3){
                            ResourceId = R.drawable.candy_2_4_hd;
                        }else if (rand_int == 4){
                            ResourceId = R.drawable.candy_2_5_hd;
                        }else if (rand_int == 5){
                            ResourceId = R.drawable.candy_2_6_hd;
                        }

                    } else if (position == 2) {
                        ResourceId = R.drawable.candy_8_hd;
                    } else if (position == 3) {
                        ResourceId = R.drawable.candy_4_hd;
                    }
                } else if (number == 6) {
                    if (position == 0) {
                        ResourceId = R.drawable.candy_5_hd;
                    } else if (position == 1) {
                        ResourceId = R.drawable.candy_1_hd;
                    } else if (position == 2) {
                        ResourceId = R.drawable.candy_7_hd;
                    } else if (position == 3) {
                        ResourceId = R.drawable.candy_3_hd;
                    }

                } else if (number == 7) {
                    if (position == 0) {
                        ResourceId = R.drawable.cheese_1_hd;
                    } else if (position == 1) {
                        ResourceId = R.drawable.cheese_2_hd;
                    } else if (position == 2) {
                        ResourceId = R.drawable.cheese_3_hd;
                    } else if (position == 3) {
                        ResourceId = R.drawable.cheese_4_hd;
                    }
                }
                // RandmizeList must run before the listener is attached. The listener reads
                // resourcelist and random, which are null until the first selection, and the
                // second call on a later tap just attaches the same listener again.
                RandmizeList();
                img_main.setOnTouchListener(MyOnTouchListener);
            }
        });

        // Prints the initial value of animation, which is still true here because the first
        // delayed step runs a second later.
        System.out.println("if=====================>>>>>>>>>>>>>>>" + animation);
        // Started at the end of onCreate so that the first step, one second later, finds every
        // view bound and every listener wired.
        statanim();
    }

    /**
     * Replaces both the Random and the list on each selection. The list holds only the ResourceId
     * just chosen, so every later touch places that drawable until another cell is tapped.
     */
    private void RandmizeList() {
        random = new Random();
        resourcelist = new ArrayList<>();
        resourcelist.add(ResourceId);
    }

    /**
     * Default drawable placed if touches happen before any mapping branch has set it. In practice
     * the listener is attached only after a grid tap, which normally sets it first.
     */
    int ResourceId = R.drawable.fruit_2_hd;
    /**
     * Starts at 1 to match the ketchup first page, though each category button sets it again
     * before the grid is shown.
     */
    private int number = 1;
    /**
     * Width and height in pixels of every placed topping. Half of each is subtracted from the
     * touch point so the image is centred under the finger.
     */
    int imag_x = 70 , imag_y = 70;
    private int startIndex = 0;
    ArrayList<Bitmap> Smoke_image = new ArrayList<>();
    ImageView item_next, item_back;
    boolean boil = false;
    Boolean animation = true;
    private Drawable Full_Image;
    String Path, tempPaths;
    /**
     * Built only by RandmizeList. It is null until the first grid selection, which is why the
     * touch listener is not attached before then.
     */
    ArrayList<Integer> resourcelist;
    // Places the selected topping image where the pizza is touched
    View.OnTouchListener MyOnTouchListener = new View.OnTouchListener() {
        ArrayList<ImageView> object = null;
        float initialX, initialY, preveouseX = 0, preveouseY = 0;
        ImageView imageView;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Masking with ACTION_MASK strips the pointer index bits. A second finger then reports
            // ACTION_POINTER_DOWN, which matches no case, so only the first finger of a gesture
            // places a topping.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // A new list starts with each gesture and ends up holding the one view added
                    // on this down event.
                    object = new ArrayList<>();
                    // Example: a touch at (200, 300) with 70-pixel toppings gives 200 - 35 = 165
                    // and 300 - 35 = 265. That puts the image's top-left corner there and its
                    // centre under the finger.
                    initialX = motionEvent.getX() - imag_x/2;
                    initialY = motionEvent.getY() - imag_y/2;
                    System.out.println("initialX====>>>>>>>>>>>>>InAnimation" + initialX + "initialY====>>>>>>>>>>>>>InAnimation" + initialY);
                    // A separate ImageView is created for every press, so each tap adds one more
                    // topping view to the container, and none is removed here.
                    imageView = new ImageView(getApplicationContext());

                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(imag_x, imag_y));
                    int rand_int1;
                    // RandmizeList always leaves exactly one entry, so this branch places that
                    // single drawable.
                    if (resourcelist.size() == 1) {
                        rand_int1 = resourcelist.get(0);
                        imageView.setImageResource(rand_int1);
                    } else {
                        int rand_int2 = random.nextInt(resourcelist.size() - 1);
                        rand_int1 = resourcelist.get(rand_int2);
                        imageView.setImageResource(rand_int1);
                    }
                    // The coordinates are in img_main's frame and are used unchanged inside
                    // frm_mask_animated, so the two views must share an origin for the topping to
                    // land where the finger is.
                    imageView.setX(initialX);
                    imageView.setY(initialY);
                    // Adding the view to the masked container clips it by the dough shadow mask,
                    // so parts outside the dough shape are not drawn.
                    frm_mask_animated.addView(imageView);
                    preveouseX = initialX;
                    preveouseY = initialY;
                    object.add(imageView);
                    break;
                // Clears the remembered point so the next gesture starts fresh. A MOVE that
                // arrives after this falls back to initialX and initialY.
                case MotionEvent.ACTION_UP:
                    preveouseX = 0;
                    preveouseY = 0;
                    object = new ArrayList<>();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A zero previous value is treated as unset and replaced by the down point, so
                    // a real coordinate of exactly 0 is treated the same way.
                    if (preveouseX == 0) {
                        preveouseX = initialX;
                    }
                    if (preveouseY == 0) {
                        preveouseY = initialY;
                    }
                    break;


            }
            // Returning true claims the gesture; without it the view would not receive the MOVE
            // and UP events that follow the down.
            return true;
        }
    };

    /**
     * Chain of delayed steps on the main thread: 1 s each for slide in, slide out and the oven
     * scene with the progress run, then 1 s, 2 s and 2 s more for the two dough colour changes.
     * The Handlers are never cancelled, so the steps still run after finish(); setMaskView, the
     * last one, then does nothing.
     */
    public void statanim() {
        // A Handler created here is bound to the main thread's looper, so every posted step can
        // touch views directly. Each nested post is scheduled only when the previous step runs, so
        // the delays add up, and the first change appears 1000 ms after the call.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                taken.setVisibility(View.VISIBLE);
                // offset 450 slides taken up from 1450 px below its layout position to 450 px
                // below it over 700 ms, and it stays drawn there.
                Taken_pizza(taken, 450);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        taken.setVisibility(View.VISIBLE);
                        back_image.setVisibility(View.VISIBLE);
                        // Each view falls 1500 px further down from its offset over 700 ms. taken
                        // starts from 450 and the three layers start from 0, so the whole stack
                        // drops out together.
                        Below_anim(taken, 450);
                        Below_anim(path_image, 0);
                        Below_anim(back_image, 0);
                        Below_anim(image_gravy, 0);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Oven scene at 3000 ms: the background changes, the fire GIF
                                // shows at 40% opacity, back_image is hidden, and the four views
                                // slide back in.
                                smoke.setVisibility(View.VISIBLE);
                                smoke.setAlpha(0.4F);
                                anim_relative.setBackgroundResource(R.drawable.scene_2_bg_hd);
                                coll.setVisibility(View.VISIBLE);
                                taken.setVisibility(View.VISIBLE);
                                back_image.setVisibility(View.GONE);
                                Taken_pizza(taken, 450);
                                Taken_pizza(path_image, 0);
                                Taken_pizza(back_image, 0);
                                Taken_pizza(image_gravy, 0);
                                // The progress chain starts at 3000 ms and runs on its own clock
                                // of about 10.1 s, ending with setMaskView roughly 13.1 s after
                                // statanim was called. Its steps interleave with the remaining
                                // steps here.
                                Progress_anim();

                                // animation is only written here and in the progress chain; in the
                                // shown code it is read only by the print in onCreate.
                                animation = false;
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        // At 4000 ms the oven scene is set again, the same as at
                                        // 3000 ms, and only taken slides out.
                                        anim_relative.setBackgroundResource(R.drawable.scene_2_bg_hd);
                                        coll.setVisibility(View.VISIBLE);
                                        taken.setVisibility(View.VISIBLE);
                                        back_image.setVisibility(View.GONE);
                                        smoke.setVisibility(View.VISIBLE);
                                        Below_anim(taken, 450);

                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                // At 6000 ms the dough switches to its second image
                                                // for position.
                                                if (position == 0) {
                                                    back_image.setBackgroundResource(R.drawable.dough_12_hd);
                                                } else if (position == 1) {
                                                    back_image.setBackgroundResource(R.drawable.dough_22_hd);
                                                } else if (position == 2) {
                                                    back_image.setBackgroundResource(R.drawable.dough_32_hd);
                                                } else if (position == 3) {
                                                    back_image.setBackgroundResource(R.drawable.dough_42_hd);
                                                }
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        // At 8000 ms, two seconds later, the dough switches
                                                        // to its third and last image, and statanim's own
                                                        // chain ends.
                                                        if (position == 0) {
                                                            back_image.setBackgroundResource(R.drawable.dough_13_hd);
                                                        } else if (position == 1) {
                                                            back_image.setBackgroundResource(R.drawable.dough_23_hd);
                                                        } else if (position == 2) {
                                                            back_image.setBackgroundResource(R.drawable.dough_33_hd);
                                                        } else if (position == 3) {
                                                            back_image.setBackgroundResource(R.drawable.dough_43_hd);
                                                        }
                                                    }
                                                }, 2000);
                                            }
                                        }, 2000);
                                    }
                                }, 1000);
                            }
                        }, 1000);
                    }
                }, 1000);
            }
        }, 1000);
    }

    /**
     * Shows a strip of 19 images one at a time, then runs a closing set of slides that ends in
     * setMaskView. All the images are hidden first, so a repeated run starts from an empty strip.
     */
    public void Progress_anim() {
        System.out.println("Im Progressssssssss===========>>>>>>>>>>>>>");
        imagess_1.setVisibility(View.GONE);
        imagess_2.setVisibility(View.GONE);
        imagess_3.setVisibility(View.GONE);
        imagess_4.setVisibility(View.GONE);
        imagess_5.setVisibility(View.GONE);
        imagess_6.setVisibility(View.GONE);
        imagess_7.setVisibility(View.GONE);
        imagess_8.setVisibility(View.GONE);
        imagess_9.setVisibility(View.GONE);
        imagess_10.setVisibility(View.GONE);
        imagess_11.setVisibility(View.GONE);
        imagess_12.setVisibility(View.GONE);
        imagess_13.setVisibility(View.GONE);
        imagess_14.setVisibility(View.GONE);
        imagess_15.setVisibility(View.GONE);
        imagess_16.setVisibility(View.GONE);
        imagess_17.setVisibility(View.GONE);
        imagess_18.setVisibility(View.GONE);
        imagess_19.setVisibility(View.GONE);

        // anim_ids is the container of the strip. It is shown here and hidden again when the last
        // image appears.
        anim_ids.setVisibility(View.VISIBLE);
        // Each image appears 310 ms after the previous one, so imagess_1 shows at 310 ms and
        // imagess_19 at 19 × 310 = 5890 ms after the call.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                imagess_1.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        imagess_2.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                imagess_3.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        imagess_4.setVisibility(View.VISIBLE);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                imagess_5.setVisibility(View.VISIBLE);
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        imagess_6.setVisibility(View.VISIBLE);
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                imagess_7.setVisibility(View.VISIBLE);
                                                                new Handler().postDelayed(new Runnable() {
                                                                    public void run() {
                                                                        imagess_8.setVisibility(View.VISIBLE);
                                                                        new Handler().postDelayed(new Runnable() {
                                                                            public void run() {
                                                                                imagess_9.setVisibility(View.VISIBLE);
                                                                                new Handler().
                                                                                        postDelayed(new Runnable() {
                                                                                            public void run() {
                                                                                                imagess_10.setVisibility(View.VISIBLE);
                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                    public void run() {
                                                                                                        imagess_11.setVisibility(View.VISIBLE);
                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                            public void run() {
                                                                                                                imagess_12.setVisibility(View.VISIBLE);
                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                    public void run() {
                                                                                                                        imagess_13.setVisibility(View.VISIBLE);
                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                            public void run() {
                                                                                                                                imagess_14.setVisibility(View.VISIBLE);
                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                    public void run() {
                                                                                                                                        imagess_15.setVisibility(View.VISIBLE);
                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                            public void run() {
                                                                                                                                                imagess_16.setVisibility(View.VISIBLE);
                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                    public void run() {
                                                                                                                                                        imagess_17.setVisibility(View.VISIBLE);
                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                            public void run() {
                                                                                                                                                                imagess_18.setVisibility(View.VISIBLE);
                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                    public void run() {
                                                                                                                                                                        imagess_19.setVisibility(View.VISIBLE);
                                                                                                                                                                        // With the last image shown, the strip container is
                                                                                                                                                                        // hidden, which also hides the 19 images inside it.
                                                                                                                                                                        anim_ids.setVisibility(View.GONE);

                                                                                                                                                                // From here the steps come every 700 ms, the same
                                                                                                                                                                // length as each slide, so each slide ends as the
                                                                                                                                                                // next step starts.
                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                    public void run() {
                                                                                                                                                                        // At 6590 ms taken slides in again, to 450 px below
                                                                                                                                                                        // its place.
                                                                                                                                                                        Taken_pizza(taken, 450);
                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                            public void run() {
                                                                                                                                                                                // At 7290 ms all four views drop out of sight
                                                                                                                                                                                // together.
                                                                                                                                                                                taken.setVisibility(View.VISIBLE);
                                                                                                                                                                                back_image.setVisibility(View.VISIBLE);
                                                                                                                                                                                Below_anim(taken, 450);
                                                                                                                                                                                Below_anim(path_image, 0);
                                                                                                                                                                                Below_anim(back_image, 0);
                                                                                                                                                                                Below_anim(image_gravy, 0);
                                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                    // RequiresApi only tells lint the minimum API of
                                                                                                                                                                                    // this block; it adds no check at runtime.
                                                                                                                                                                                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                                                                                                                                                                    public void run() {
                                                                                                                                                                                        // At 7990 ms the fire and its backdrop are removed
                                                                                                                                                                                        // and the finished view and plain background take
                                                                                                                                                                                        // their place.
                                                                                                                                                                                        coll.setVisibility(View.GONE);
                                                                                                                                                                                        smoke.setVisibility(View.GONE);

                                                                                                                                                                                        after_own.setVisibility(View.VISIBLE);
                                                                                                                                                                                        anim_relative.setBackgroundResource(R.drawable.background__);
                                                                                                                                                                                        smoke.setVisibility(View.GONE);
                                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                            public void run() {
                                                                                                                                                                                                // At 8690 ms the four views slide back in, ending at
                                                                                                                                                                                                // their offsets.
                                                                                                                                                                                                Taken_pizza(taken, 450);
                                                                                                                                                                                                Taken_pizza(path_image, 0);
                                                                                                                                                                                                Taken_pizza(back_image, 0);
                                                                                                                                                                                                Taken_pizza(image_gravy, 0);
                                                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                    public void run() {
                                                                                                                                                                                                        // At 9390 ms taken drops away, and linear appears
                                                                                                                                                                                                        // with three navigator images set on image_1 to
                                                                                                                                                                                                        // image_3.
                                                                                                                                                                                                        Below_anim(taken, 450);
                                                                                                                                                                                                        linear.setVisibility(View.VISIBLE);
                                                                                                                                                                                                        image_1.setBackgroundResource(R.drawable.navigator_9_hd);
                                                                                                                                                                                                        image_2.setBackgroundResource(R.drawable.navigator_10_hd);
                                                                                                                                                                                                        image_3.setBackgroundResource(R.drawable.navigator_11_hd);
                                                                                                                                                                                                        animation = false;
                                                                                                                                                                                                        // setMaskView runs at 10090 ms after the progress
                                                                                                                                                                                                        // chain started, which is the point where the
                                                                                                                                                                                                        // snapshot of the finished layout is taken.
                                                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                            public void run() {
                                                                                                                                                                                                                setMaskView();
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }, 700);
                                                                                                                                                                                                    }
                                                                                                                                                                                                }, 700);
                                                                                                                                                                                            }
                                                                                                                                                                                        }, 700);
                                                                                                                                                                                    }
                                                                                                                                                                                }, 700);
                                                                                                                                                                            }
                                                                                                                                                                        }, 700);
                                                                                                                                                                    }
                                                                                                                                                                }, 700);
                                                                                                                                                                    }
                                                                                                                                                                }, 310);
                                                                                                                                                            }
                                                                                                                                                        }, 310);
                                                                                                                                                    }
                                                                                                                                                }, 310);
                                                                                                                                            }
                                                                                                                                        }, 310);
                                                                                                                                    }
                                                                                                                                }, 310);
                                                                                                                            }
                                                                                                                        }, 310);
                                                                                                                    }
                                                                                                                }, 310);
                                                                                                            }
                                                                                                        }, 310);
                                                                                                    }
                                                                                                }, 310);
                                                                                            }
                                                                                        }, 310);
                                                                            }
                                                                        }, 310);
                                                                    }
                                                                }, 310);
                                                            }
                                                        }, 310);
                                                    }
                                                }, 310);
                                            }
                                        }, 310);
                                    }
                                }, 310);
                            }
                        }, 310);
                    }
                }, 310);
            }
        }, 310);
    }

    /**
     * Slides imageView up into view: it starts offset + 1000 px below its layout position and ends
     * offset px below it after 700 ms. With offset 0 it ends exactly in place.
     */
    public void Taken_pizza(final ImageView imageView, final int offset) {
        // Passing true makes the set's own interpolator apply to its children; none is set, so the
        // view animation default of accelerate-then-decelerate is used.
        AnimationSet animation = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setStartOffset(50);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());

        // The arguments are fromX, toX, fromY, toY in pixels relative to the view's layout spot.
        // Example: offset 450 runs y from 1450 to 450, and X stays 0 throughout.
        Animation translate = new TranslateAnimation(0, 0, offset + 1000, offset);
        translate.setDuration(700);

        animation.addAnimation(translate);

        // fillAfter keeps the final frame drawn after 700 ms; without it the view would jump back
        // to its layout position when the slide ends.
        animation.setFillAfter(true);

        // View animations move only the drawing. The view's layout position and touch area don't
        // change.
        imageView.startAnimation(animation);

        // The listener is attached after startAnimation, and all its callbacks are empty, so
        // nothing follows the end of the slide.
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }
            public void onAnimationRepeat(Animation a) {
            }
            public void onAnimationEnd(Animation a) {

            }
        });
    }

    /**
     * The mirror of Taken_pizza: the view starts offset px below its place and falls to offset +
     * 1500 px in 700 ms, staying there because of fillAfter.
     */
    public void Below_anim(final ImageView imageView, final int offset) {
        AnimationSet animation = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setStartOffset(50);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());

        // Example: offset 0 moves y from 0 to 1500, and offset 450 moves it from 450 to 1950. Both
        // run 700 ms.
        Animation translate = new TranslateAnimation(0, 0, offset, offset + 1500);
        translate.setDuration(700);

        animation.addAnimation(translate);

        animation.setFillAfter(true);

        imageView.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }
            public void onAnimationRepeat(Animation a) {
            }
            public void onAnimationEnd(Animation a) {
            }
        });
    }

    /**
     * Spins imageView around its centre, one full turn every 4000 ms with a linear rate and no
     * end. The first turn starts 50 ms after the call.
     */
    public void Smoke(final ImageView imageView) {
        AnimationSet animation = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(4000);
        rotate.setStartOffset(50);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());

        animation.addAnimation(rotate);

        animation.setFillAfter(true);

        imageView.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }
            public void onAnimationRepeat(Animation a) {
            }
            public void onAnimationEnd(Animation a) {
            }
        });
    }

    @SuppressLint("NewApi")
    public void setMaskView() {

        System.out.println("In Linear visible======>>>>>>>>>>>>");
        // The screen may have been left while the sequence ran; its dialog can't be shown then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // AsyncTask.execute must be called on the main thread, which holds because this is reached
        // from a main-looper Handler. onPreExecute therefore runs before this call returns, so the
        // snapshot is taken before the buttons below appear.
        new saveImageStorage().execute();
        // These three buttons are hidden by the boile click and shown only here, so they reappear
        // only after a full sequence ends.
        share.setVisibility(View.VISIBLE);
        boile.setVisibility(View.VISIBLE);
        home.setVisibility(View.VISIBLE);

        if (home.getVisibility() == View.VISIBLE){
            ShowAds();
        }
    }

    /**
     * Asks the shared AdManager to create an ad with the application context, so the request isn't
     * tied to this screen.
     */
    public void Preload(){
        AdManager adManager = AdManager.getInstance();
        adManager.createAd(getApplicationContext());
    }
    /**
     * Shows the interstitial that AdManager holds, but only when one exists and has finished
     * loading; otherwise nothing is shown this time. Preload runs either way.
     */
    public void ShowAds() {
        AdManager adManager = AdManager.getInstance();
        InterstitialAd mInterstitialAd = adManager.getAd();
        if (mInterstitialAd != null ) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        // Another ad is requested after every attempt, shown or not.
        Preload();
    }

    @Override
    public void onBackPressed() {
        RateMe();
    }

    /**
     * Shows a two-button dialog built from string resources. Any exception while building or
     * showing it is printed and the screen stays as it was.
     */
    private void RateMe() {
        System.out.println("in rateme------------>>>>>>>");
        try {
            new AlertDialog.Builder(this).setTitle(R.string.rate_dialog_title)
                    .setMessage(R.string.rate_dialog_message)
                    .setPositiveButton(R.string.rate_dialog_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Opens the Play Store page for this app's own package. If no app
                                // can handle it, the exception is ignored, and because dismiss
                                // comes after startActivity the dialog stays open.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("https://play.google.com/store/apps/details?id="
                                                + getPackageName()));
                                startActivity(intent);
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }).setNegativeButton(R.string.rate_dialog_no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Sends the user to the launcher's home screen in a new task, then closes this
                    // screen; finish doesn't affect the launcher.
                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(homeIntent);

                    finish();
                    dialog.dismiss();
                }
            }).show();
        } catch (Exception e) {
            System.out.println("e============>>>>>>>>>>" + e);
        }
    }

    /**
     * Builds a plain-text share message with a fixed subject and a store link for the current
     * package, and lets the user pick the target app from the system chooser.
     */
    public void AppShareing()
    {
        final String appPackageName = getPackageName();
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Tic Tac Toe Glow");
        String sAux = "Tic Tac Toe Glow\n\n";
        sAux = sAux + "Let me recommend you this application\n\n";
        sAux = sAux + "https://play.google.com/store/apps/details?id=" + appPackageName;
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        // createChooser shows the picker every time, even when a default app is set for text
        // sharing.
        startActivity(Intent.createChooser(i, "Share With Frinds"));
    }

    /**
     * Makes after_own visible and then reveals the 19 strip images one by one, each 310 ms after
     * the last. Unlike Progress_anim it doesn't hide them first, so any already visible stay so.
     */
    public void press_boil() {
        System.out.println("Im press_boil===========>>>>>>>>>>>>>");
        after_own.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                imagess_1.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        imagess_2.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                imagess_3.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        imagess_4.setVisibility(View.VISIBLE);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                imagess_5.setVisibility(View.VISIBLE);
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        imagess_6.setVisibility(View.VISIBLE);
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                imagess_7.setVisibility(View.VISIBLE);
                                                                new Handler().postDelayed(new Runnable() {
                                                                    public void run() {
                                                                        imagess_8.setVisibility(View.VISIBLE);
                                                                        new Handler().postDelayed(new Runnable() {
                                                                            public void run() {
                                                                                imagess_9.setVisibility(View.VISIBLE);
                                                                                new Handler().
                                                                                        postDelayed(new Runnable() {
                                                                                            public void run() {
                                                                                                imagess_10.setVisibility(View.VISIBLE);
                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                    public void run() {
                                                                                                        imagess_11.setVisibility(View.VISIBLE);
                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                            public void run() {
                                                                                                                imagess_12.setVisibility(View.VISIBLE);
                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                    public void run() {
                                                                                                                        imagess_13.setVisibility(View.VISIBLE);
                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                            public void run() {
                                                                                                                                imagess_14.setVisibility(View.VISIBLE);
                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                    public void run() {
                                                                                                                                        imagess_15.setVisibility(View.VISIBLE);
                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                            public void run() {
                                                                                                                                                imagess_16.setVisibility(View.VISIBLE);
                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                    public void run() {
                                                                                                                                                        imagess_17.setVisibility(View.VISIBLE);
                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                            public void run() {
                                                                                                                                                                imagess_18.setVisibility(View.VISIBLE);
                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                    public void run() {
                                                                                                                                                                        imagess_19.setVisibility(View.VISIBLE);
                                                                                                                                                                        // After imagess_19 appears at 5890 ms, anim_ids is
                                                                                                                                                                        // hidden.
                                                                                                                                                                        anim_ids.setVisibility(View.GONE);

                                                                                                                                                                    }
                                                                                                                                                                }, 310);
                                                                                                                                                            }
                                                                                                                                                        }, 310);
                                                                                                                                                    }
                                                                                                                                                }, 310);
                                                                                                                                            }
                                                                                                                                        }, 310);
                                                                                                                                    }
                                                                                                                                }, 310);
                                                                                                                            }
                                                                                                                        }, 310);
                                                                                                                    }
                                                                                                                }, 310);
                                                                                                            }
                                                                                                        }, 310);
                                                                                                    }
                                                                                                }, 310);
                                                                                            }
                                                                                        }, 310);
                                                                            }
                                                                        }, 310);
                                                                    }
                                                                }, 310);
                                                            }
                                                        }, 310);
                                                    }
                                                }, 310);
                                            }
                                        }, 310);
                                    }
                                }, 310);
                            }
                        }, 310);
                    }
                }, 310);
            }
        }, 310);
    }

    @SuppressLint("StaticFieldLeak")
    class saveImageStorage extends AsyncTask<Void, Void, Void> {
        /**
         * The dialog is built when the task is constructed, which happens in setMaskView on the
         * main thread, so it is ready before onPreExecute shows it.
         */
        ProgressDialog dialog = new ProgressDialog(AnimationActivity.this);
        /**
         * The copy of after_fry_full taken in onPreExecute, or null if the view gave no cache.
         * doInBackground only reads it.
         */
        Bitmap b;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog.setMessage("Please Wait...");
            // Not cancelable, so the user can't dismiss the wait message; only onPostExecute
            // removes it.
            dialog.setCancelable(false);
            dialog.show();

            // The drawing cache is built and copied here, on the main thread that draws
            // after_fry_full, so after_fry_full must be laid out with a non-zero size by now;
            // doInBackground only writes the copy.
            after_fry_full.setDrawingCacheEnabled(true);
            Bitmap cache = after_fry_full.getDrawingCache();
            // A null cache gives a null b, so no bitmap copy is attempted here.
            b = cache == null ? null : Bitmap.createBitmap(cache);
            // The copy is made before the cache is turned off, so b doesn't rely on the cache
            // bitmap after this point.
            after_fry_full.setDrawingCacheEnabled(false);
        }

        // Writes the copy of after_fry_full into a PNG at tempPaths
        @Override
        protected Void doInBackground(Void... voids) {
            System.out.println("In doInBackground========>>>>>>>>");
            try {
                // The file is written at tempPaths, the same path onPostExecute reads back.
                File imageFile = new File(tempPaths);
                // mkdirs creates every missing directory on the path to the file, not just the
                // last one.
                if (!new File(imageFile.getParent()).exists()) {
                    new File(imageFile.getParent()).mkdirs();
                }

                if (imageFile.exists()) {
                    new File(imageFile.getParent()).delete();
                }

                // A new FileOutputStream replaces any existing content of the file.
                FileOutputStream fos = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality value of 100 is ignored by compress.
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The task returns no result; onPostExecute reads the file from disk instead.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the write ends, so the wait dialog is removed and
            // views can be changed directly.
            dialog.dismiss();

            // Both layers are shown only now, after the file has been written, so the foreground
            // never appears before its image exists.
            foregroundImage.setVisibility(View.VISIBLE);
            frm_mask_animated.setVisibility(View.VISIBLE);

            // The mask now matches position: for example, position 1 uses dough_2_shadow_hd. Any
            // other value keeps the dough_3 mask set in onCreate.
            if (position == 0) {
                frm_mask_animated.setMask(getResources().getDrawable(R.drawable.dough_1_shadow_hd));
            } else if (position == 1) {
                frm_mask_animated.setMask(getResources().getDrawable(R.drawable.dough_2_shadow_hd));
            } else if (position == 2) {
                frm_mask_animated.setMask(getResources().getDrawable(R.drawable.dough_3_shadow_hd));
            } else if (position == 3) {
                frm_mask_animated.setMask(getResources().getDrawable(R.drawable.dough_4_shadow_hd));
            }

            // Decodes the PNG just written and uses it as the foreground background. If the file
            // is missing or can't be decoded, createFromPath gives null and foregroundImage has no
            // background.
            Full_Image = Drawable.createFromPath(tempPaths);
            foregroundImage.setBackground(Full_Image);
        }
    }
}
