/*
 * Configures the two-sided document verification screen. It adds per-side string and drawable
 * resource IDs, plus torch icons, to the inherited verification settings. Every option is an int
 * resource ID kept in the inherited keyed store. Each getter takes a caller-supplied fallback and
 * passes it to getInt, and each setter writes through putInt. getTargetActivity names the activity
 * these settings are built for. The public bundle constructor rejects null. The protected
 * no-argument constructor and the Intent constructor can leave getDocumentRecognizerBundle
 * returning null.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.microblink.activity.DocumentVerificationActivity;
import com.microblink.entities.recognizers.RecognizerBundle;

public class DocumentVerificationUISettings
        extends BaseVerificationUISettings {

    /**
     * The first-side and second-side keys mirror each other under the
     * "DocumentVerificationActivity" prefix. The title, splash message, splash icon, instructions
     * and instructions icon each come in two separate slots.
     */
    private static final String FIRST_SIDE_TITLE_KEY =
            buildKey("DocumentVerificationActivity", "firstSideTitle");
    private static final String FIRST_SIDE_SPLASH_MESSAGE_KEY =
            buildKey("DocumentVerificationActivity", "firstSideSplashMessage");
    private static final String FIRST_SIDE_SPLASH_ICON_KEY =
            buildKey("DocumentVerificationActivity", "firstSideSplashIcon");
    private static final String FIRST_SIDE_INSTRUCTIONS_KEY =
            buildKey("DocumentVerificationActivity", "firstSideInstructions");
    private static final String FIRST_SIDE_INSTRUCTIONS_ICON_KEY =
            buildKey("DocumentVerificationActivity", "firstSideInstructionsIcon");
    private static final String SECOND_SIDE_TITLE_KEY =
            buildKey("DocumentVerificationActivity", "secondSideTitle");
    private static final String SECOND_SIDE_SPLASH_MESSAGE_KEY =
            buildKey("DocumentVerificationActivity", "secondSideSplashMessage");
    private static final String SECOND_SIDE_SPLASH_ICON_KEY =
            buildKey("DocumentVerificationActivity", "secondSideSplashIcon");
    private static final String SECOND_SIDE_INSTRUCTIONS_KEY =
            buildKey("DocumentVerificationActivity", "secondSideInstructions");
    private static final String SECOND_SIDE_INSTRUCTIONS_ICON_KEY =
            buildKey("DocumentVerificationActivity", "secondSideInstructionsIcon");
    /**
     * The torch icons have separate keys for the on and off states, so each state can show its own
     * drawable.
     */
    private static final String TORCH_ON_ICON_RESOURCE_KEY =
            buildKey("DocumentVerificationActivity", "torchOnIconResource");
    private static final String TORCH_OFF_ICON_RESOURCE_KEY =
            buildKey("DocumentVerificationActivity", "torchOffIconResource");

    public DocumentVerificationUISettings(@NonNull RecognizerBundle documentRecognizers) {
        // The superclass has already stored the argument before this check runs. A null argument
        // still throws IllegalArgumentException, so no instance holding a null bundle is returned
        // from this constructor.
        super(documentRecognizers);
        if (documentRecognizers == null) {
            throw new IllegalArgumentException("Document RecognizerBundle must not be null!");
        }
    }

    protected DocumentVerificationUISettings() {
        // The cast picks the RecognizerBundle overload. A bare null would match both the
        // RecognizerBundle and the Intent constructors and would not compile. The resulting
        // instance has a null document bundle.
        super((RecognizerBundle) null);
    }

    public DocumentVerificationUISettings(@NonNull Intent intent) {
        // Unlike the bundle constructor, there is no null check here. If the intent carried no
        // bundle, getDocumentRecognizerBundle returns null.
        super(intent);
    }

    @StringRes
    public int getFirstSideTitleResourceID(@StringRes int defaultFirstSideTitleResourceID) {
        // Returns the value stored under this key, with the caller's fallback passed to getInt.
        // For example, calling setFirstSideTitleResourceID(x) and then this getter with fallback d
        // reads x through the same key.
        return getInt(FIRST_SIDE_TITLE_KEY, defaultFirstSideTitleResourceID);
    }

    public void setFirstSideTitleResourceID(
            @StringRes int firstSideTitleResourceID) {
        putInt(FIRST_SIDE_TITLE_KEY, firstSideTitleResourceID);
    }

    @StringRes
    public int getFirstSideSplashMessageResourceID(@StringRes int defaultFirstSideSplashMessageResourceID) {
        // The splash message is kept apart from the title and the instructions, so each text can
        // be replaced on its own.
        return getInt(FIRST_SIDE_SPLASH_MESSAGE_KEY, defaultFirstSideSplashMessageResourceID);
    }

    public void setFirstSideSplashMessageResourceID(
            @StringRes int firstSideSplashMessageResourceID) {
        putInt(FIRST_SIDE_SPLASH_MESSAGE_KEY, firstSideSplashMessageResourceID);
    }

    @StringRes
    public int getSecondSideTitleResourceID(@StringRes int defaultSecondSideTitleResourceID) {
        // Second-side counterpart of the first-side title. It uses a different key, so setting one
        // side never changes the other.
        return getInt(SECOND_SIDE_TITLE_KEY, defaultSecondSideTitleResourceID);
    }

    public void setSecondSideTitleResourceID(@StringRes int secondSideTitleResourceID) {
        putInt(SECOND_SIDE_TITLE_KEY, secondSideTitleResourceID);
    }

    @StringRes
    public int getSecondSideSplashMessageResourceID(@StringRes int defaultSecondSideSplashMessageResourceID) {
        return getInt(SECOND_SIDE_SPLASH_MESSAGE_KEY, defaultSecondSideSplashMessageResourceID);
    }

    public void setSecondSideSplashMessageResourceID(@StringRes int secondSideSplashMessageResourceID) {
        putInt(SECOND_SIDE_SPLASH_MESSAGE_KEY, secondSideSplashMessageResourceID);
    }

    @DrawableRes
    public int getFirstSideSplashIconResourceID(@DrawableRes int defaultFirstSideSplashIconResourceID) {
        // The icon getters are marked @DrawableRes rather than @StringRes. Lint then flags a
        // string ID passed where a drawable is expected, although the storage is the same int.
        return getInt(FIRST_SIDE_SPLASH_ICON_KEY, defaultFirstSideSplashIconResourceID);
    }

    public void setFirstSideSplashIconResourceID(@DrawableRes int firstSideSplashIconResourceID) {
        putInt(FIRST_SIDE_SPLASH_ICON_KEY, firstSideSplashIconResourceID);
    }

    @DrawableRes
    public int getSecondSideSplashIconResourceID(@DrawableRes int defaultSecondSideSplashIconResourceID) {
        return getInt(SECOND_SIDE_SPLASH_ICON_KEY, defaultSecondSideSplashIconResourceID);
    }

    public void setSecondSideSplashIconResourceID(@DrawableRes int secondSideSplashIconResourceID) {
        putInt(SECOND_SIDE_SPLASH_ICON_KEY, secondSideSplashIconResourceID);
    }

    @StringRes
    public int getFirstSideInstructionsResourceID(@StringRes int defaultFirstSideInstructionsResourceID) {
        // The instructions text and the instructions icon use separate keys, so the text can
        // change without the icon changing.
        return getInt(FIRST_SIDE_INSTRUCTIONS_KEY, defaultFirstSideInstructionsResourceID);
    }

    public void setFirstSideInstructionsResourceID(
            @StringRes int firstSideInstructionsResourceID) {
        putInt(FIRST_SIDE_INSTRUCTIONS_KEY, firstSideInstructionsResourceID);
    }

    @DrawableRes
    public int getFirstSideInstructionsIconResourceID(@DrawableRes int defaultFirstSideInstructionsIconRes) {
        return getInt(FIRST_SIDE_INSTRUCTIONS_ICON_KEY, defaultFirstSideInstructionsIconRes);
    }

    public void setFirstSideInstructionsIconResourceID(@DrawableRes int firstSideInstructionsIconRes) {
        putInt(FIRST_SIDE_INSTRUCTIONS_ICON_KEY, firstSideInstructionsIconRes);
    }

    @StringRes
    public int getSecondSideInstructionsResourceID(@StringRes int defaultSecondSideInstructionsResourceID) {
        return getInt(SECOND_SIDE_INSTRUCTIONS_KEY, defaultSecondSideInstructionsResourceID);
    }

    public void setSecondSideInstructionsResourceID(
            @StringRes int secondSideInstructionsResourceID) {
        putInt(SECOND_SIDE_INSTRUCTIONS_KEY, secondSideInstructionsResourceID);
    }

    @DrawableRes
    public int getSecondSideInstructionsIconResourceID(@DrawableRes int defaultSecondSideInstructionsIconRes) {
        // Mirrors the first-side instructions icon, under its own second-side key.
        return getInt(SECOND_SIDE_INSTRUCTIONS_ICON_KEY, defaultSecondSideInstructionsIconRes);
    }

    public void setSecondSideInstructionsIconResourceID(@DrawableRes int secondSideInstructionsIconRes) {
        putInt(SECOND_SIDE_INSTRUCTIONS_ICON_KEY, secondSideInstructionsIconRes);
    }

    @DrawableRes
    public int getTorchOnIconResourceID(@DrawableRes int defaultTorchOnIconRes) {
        // Only the resource ID is stored here. Loading and showing the drawable is left to the
        // activity that reads these settings.
        return getInt(TORCH_ON_ICON_RESOURCE_KEY, defaultTorchOnIconRes);
    }

    public void setTorchOnIconResourceID(@DrawableRes int torchOnIconResource) {
        putInt(TORCH_ON_ICON_RESOURCE_KEY, torchOnIconResource);
    }

    @DrawableRes
    public int getTorchOffIconResourceID(@DrawableRes int defaultTorchOffIconRes) {
        return getInt(TORCH_OFF_ICON_RESOURCE_KEY, defaultTorchOffIconRes);
    }

    public void setTorchOffIconResourceID(@DrawableRes int torchOffIconResource) {
        putInt(TORCH_OFF_ICON_RESOURCE_KEY, torchOffIconResource);
    }

    @Override
    public Class<?> getTargetActivity() {
        // Returns the activity class these settings configure, overriding the abstract target
        // defined up the hierarchy.
        return DocumentVerificationActivity.class;
    }
}
