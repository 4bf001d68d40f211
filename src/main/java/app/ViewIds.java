/*
 * Gathers the generated view ids that the screens pass to findViewById under one class. Each
 * constant holds the same value as its R.id field, so a lookup through ViewIds finds the same view
 * as one through R. The class holds only constants, and its private constructor stops it from
 * being instantiated.
 */
package app;

import com.belmero.whiteflix.R;

/**
 * The view ids that the screens look up, by their layout names.
 */
public final class ViewIds {
    /**
     * Each value is R.id's constant of the same name; a screen whose inflated layout lacks that id
     * gets null from findViewById.
     */
    public static final int buttonFacebook = R.id.buttonFacebook;
    public static final int buttonForgot = R.id.buttonForgot;
    public static final int buttonGoogle = R.id.buttonGoogle;
    public static final int buttonLogin = R.id.buttonLogin;
    public static final int buttonSignIn = R.id.buttonSignIn;
    public static final int buttonSignUp = R.id.buttonSignUp;
    public static final int buttonSkip = R.id.buttonSkip;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int editEmail = R.id.editEmail;
    public static final int editName = R.id.editName;
    public static final int editPassword = R.id.editPassword;
    public static final int editPasswordConfirm = R.id.editPasswordConfirm;
    public static final int editPhone = R.id.editPhone;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int imageBack = R.id.imageBack;
    public static final int imageButton = R.id.imageButton;
    public static final int imageDownload = R.id.imageDownload;
    public static final int imageLogo = R.id.imageLogo;
    public static final int imageShare = R.id.imageShare;
    public static final int imgBanner = R.id.imgBanner;
    public static final int imgKey = R.id.imgKey;
    public static final int imgPhoto = R.id.imgPhoto;
    public static final int navBottom = R.id.navBottom;
    public static final int playerView = R.id.playerView;
    public static final int progress = R.id.progress;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rootViewGroup = R.id.rootViewGroup;
    public static final int textButton = R.id.textButton;
    public static final int textDate = R.id.textDate;
    public static final int textDescription = R.id.textDescription;
    public static final int textMore = R.id.textMore;
    public static final int textTitle = R.id.textTitle;
    public static final int viewForeground = R.id.viewForeground;
    public static final int webView = R.id.webView;

    /**
     * Private so that no instance is made; every member is static.
     */
    private ViewIds() {
    }
}
