/*
 * Shared constants: a life count, Russian texts for a dialog that offers another chance for
 * watching an ad, bundle keys, and two numeric tuning values.
 */
package ru.alrania.quizpumpbrains.constants;

public class AppConstants {
    public static final int BUNDLE_KEY_MAX_LIFE = 10; //увеличить на нужное значение жизни
    public static final String BUNDLE_KEY_TITLE = "Еще один шанс";
    public static final String BUNDLE_KEY_MESSAGE = "Еще один шанс за просмотр рекламы?";
    public static final String BUNDLE_KEY_YES = "Да";
    public static final String BUNDLE_KEY_NO = "Нет";
    public static final String BUNDLE_KEY_CLOSE_OPTION = "Закыть";
    /**
     * Unlike the display texts above, these last three are short identifiers, suited to bundle or
     * tag keys.
     */
    public static final String BUNDLE_KEY_REWARD_OPTION = "reward";
    public static final String BUNDLE_KEY_VIEW_ID = "view_id_tex";
    public static final String BUNDLE_KEY_DIALOG_FRAGMENT = "dialog_fragment";
    public static final int ANIMATION_VALUE = 2000;
    public static final float TRANSPARENT_CIRCLE_RADIUS = 65.0f;
}
