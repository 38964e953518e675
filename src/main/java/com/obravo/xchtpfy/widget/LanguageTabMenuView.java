/*
 * Shows a source and a target language label with arrow and exchange icons, styled by a mode read
 * from the layout XML: "photo" uses white text and icons with the close icon visible, and "text"
 * uses dark text, a blue exchange icon and a hidden close icon. The constructor inflates the
 * layout, binds the child views, reads the mode and then fills both labels from the
 * TranslateSPUtils settings kept for that mode. Tapping a label opens LanguageActivity with
 * language_choice 1 for the source side or 2 for the target side. languageSelected takes the
 * resulting event, writes the chosen language back to the same mode's settings and updates the
 * matching label.
 */
package com.obravo.xchtpfy.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.activity.LanguageActivity;
import com.obravo.xchtpfy.event.LanguageSelectedEvent;
import com.obravo.xchtpfy.utils.TranslateSPUtils;

public class LanguageTabMenuView extends LinearLayout {
    /**
     * Mode string taken from the LanguageTabMenuView styleable. Only "photo" and "text" have any
     * effect in languageInit and languageSelected; any other value leaves the layout defaults in
     * place and ignores selections.
     */
    private String menu_model;
    /**
     * ButterKnife.bind fills these fields in the constructor. They are package-private so the
     * binding class in this package can assign them and clear them.
     */
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.source_language_tv)
    TextView source_language_tv;
    @BindView(R.id.target_language_tv)
    TextView target_language_tv;
    /**
     * Arrow icons beside the two labels, recoloured per mode in languageInit.
     */
    @BindView(R.id.source_sanjiao_iv)
    ImageView source_sanjiao_iv;
    @BindView(R.id.exchange_iv)
    ImageView exchange_iv;
    @BindView(R.id.target_sanjiao_iv)
    ImageView target_sanjiao_iv;

    public LanguageTabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come before ButterKnife.bind, because binding looks up these ids among
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.widget_language_tab_menu_view, this);
        ButterKnife.bind(this);

        // Index 0 is the first attribute of the LanguageTabMenuView styleable, read as a string.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.LanguageTabMenuView, 0,0);
        menu_model = typedArray.getString(0);
        // The TypedArray is returned to the pool here, so it must not be read after this line.
        typedArray.recycle();
        // languageInit needs both menu_model and the bound views, so it runs last.
        languageInit();


    }

    /**
     * Applies the mode's colours and loads the saved label names. The photo and text branches run
     * in parallel and differ only in colours, in close icon visibility and in which
     * TranslateSPUtils getters they read.
     */
    private void languageInit() {
        switch (menu_model) {
            case "photo":
                close_iv.setVisibility(VISIBLE);
                source_language_tv.setTextColor(getContext().getResources().getColor(R.color.white));
                target_language_tv.setTextColor(getContext().getResources().getColor(R.color.white));
                // Each icon is tinted twice: once on the Drawable, and once through
                // ImageViewCompat with SRC_IN, which keeps the icon's alpha shape and replaces its
                // colour with #FFFFFF.
                Drawable whiteArrow = ContextCompat.getDrawable(getContext(), R.mipmap.ic_sanjiao);
                whiteArrow.setTint(Color.parseColor("#FFFFFF"));
                source_sanjiao_iv.setImageDrawable(whiteArrow);
                ImageViewCompat.setImageTintList(source_sanjiao_iv, ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                ImageViewCompat.setImageTintMode(source_sanjiao_iv, PorterDuff.Mode.SRC_IN);

                // The same Drawable instance goes on both arrows, so they share one tint. That is
                // consistent here because both arrows are white.
                target_sanjiao_iv.setImageDrawable(whiteArrow);
                ImageViewCompat.setImageTintList(target_sanjiao_iv, ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                ImageViewCompat.setImageTintMode(target_sanjiao_iv, PorterDuff.Mode.SRC_IN);

                Drawable whiteExchange = ContextCompat.getDrawable(getContext(), R.mipmap.ic_exchange);
                whiteExchange.setTint(Color.parseColor("#FFFFFF"));
                exchange_iv.setImageDrawable(whiteExchange);
                ImageViewCompat.setImageTintList(exchange_iv, ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                ImageViewCompat.setImageTintMode(exchange_iv, PorterDuff.Mode.SRC_IN);


                // The stored type picks the label language: 1 shows the Chinese name and 2 the
                // English name. Any other value leaves the text as the layout set it.
                switch (TranslateSPUtils.getInstance().getPhotoTranslateSourceLanguageType()) {
                    case 1:
                        source_language_tv.setText(TranslateSPUtils.getInstance().getPhotoTranslateSourceLanuageNameZh());
                        break;
                    case 2:
                        source_language_tv.setText(TranslateSPUtils.getInstance().getPhotoTranslateSourceLanuageNameEn());
                        break;
                }
                switch (TranslateSPUtils.getInstance().getPhotoTranslateTargetLanguageType()) {
                    case 1:
                        target_language_tv.setText(TranslateSPUtils.getInstance().getPhotoTranslateTargetLanuageNameZh());
                        break;
                    case 2:
                        target_language_tv.setText(TranslateSPUtils.getInstance().getPhotoTranslateTargetLanuageNameEn());
                        break;
                }
                break;
            case "text":
                // INVISIBLE, unlike GONE, keeps the close icon's space, so the labels keep the
                // same positions as in photo mode.
                close_iv.setVisibility(INVISIBLE);
                source_language_tv.setTextColor(getContext().getResources().getColor(R.color.color_101010));
                target_language_tv.setTextColor(getContext().getResources().getColor(R.color.color_101010));
                Drawable darkArrow = ContextCompat.getDrawable(getContext(), R.mipmap.ic_sanjiao);
                darkArrow.setTint(Color.parseColor("#101010"));
                source_sanjiao_iv.setImageDrawable(darkArrow);
                ImageViewCompat.setImageTintList(source_sanjiao_iv, ColorStateList.valueOf(Color.parseColor("#101010")));
                ImageViewCompat.setImageTintMode(source_sanjiao_iv, PorterDuff.Mode.SRC_IN);

                target_sanjiao_iv.setImageDrawable(darkArrow);
                ImageViewCompat.setImageTintList(target_sanjiao_iv, ColorStateList.valueOf(Color.parseColor("#101010")));
                ImageViewCompat.setImageTintMode(target_sanjiao_iv, PorterDuff.Mode.SRC_IN);

                // Only the exchange icon takes #0F6EFF; the arrows stay #101010 like the text.
                Drawable blueExchange = ContextCompat.getDrawable(getContext(), R.mipmap.ic_exchange);
                blueExchange.setTint(Color.parseColor("#0F6EFF"));
                exchange_iv.setImageDrawable(blueExchange);
                ImageViewCompat.setImageTintList(exchange_iv, ColorStateList.valueOf(Color.parseColor("#0F6EFF")));
                ImageViewCompat.setImageTintMode(exchange_iv, PorterDuff.Mode.SRC_IN);

                // Same type rule as in the photo branch, but it reads the text-mode settings.
                switch (TranslateSPUtils.getInstance().getTextTranslateSourceLanguageType()) {
                    case 1:
                        source_language_tv.setText(TranslateSPUtils.getInstance().getTextTranslateSourceLanuageNameZh());
                        break;
                    case 2:
                        source_language_tv.setText(TranslateSPUtils.getInstance().getTextTranslateSourceLanuageNameEn());
                        break;
                }
                switch (TranslateSPUtils.getInstance().getTextTranslateTargetLanguageType()) {
                    case 1:
                        target_language_tv.setText(TranslateSPUtils.getInstance().getTextTranslateTargetLanuageNameZh());
                        break;
                    case 2:
                        target_language_tv.setText(TranslateSPUtils.getInstance().getTextTranslateTargetLanuageNameEn());
                        break;
                }
                break;
            // An unrecognised mode applies no styling and no saved names.
            default:
                break;
        }
    }

    /**
     * ButterKnife binds this to the whole source label row. Extra language_choice 1 is the value
     * that languageSelected treats as the source side.
     */
    @OnClick(R.id.source_language_layout)
    public void sourceLanguageClick() {
        Intent intent = new Intent(getContext(), LanguageActivity.class);
        intent.putExtra("language_choice", 1);
        // getContext() may not be an Activity, and starting an activity from a non-Activity
        // context without FLAG_ACTIVITY_NEW_TASK throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.target_language_layout)
    public void targetLanguageClick() {
        Intent intent = new Intent(getContext(), LanguageActivity.class);
        // Value 2 marks the target side, matching case 2 in languageSelected.
        intent.putExtra("language_choice", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);

    }

    /**
     * 语言选择
     */

    public void languageSelected(LanguageSelectedEvent languageSelectedEvent) {
        // Dispatches first on mode, then on the event's language_choice (1 source, 2 target). Each
        // branch saves name_zh, name_en, code and type to that mode's settings, so languageInit
        // shows the same choice the next time the view is built, and then sets the label. Example:
        // in photo mode, choice 2 with type 2 writes the photo target settings and shows name_en
        // on target_language_tv.
        switch (menu_model) {
            case "photo":
                switch (languageSelectedEvent.getLanguage_choice()) {
                    case 1:
                        TranslateSPUtils.getInstance().setPhotoTranslateSourceLanuageNameZh(languageSelectedEvent.getLanguage().getName_zh());
                        TranslateSPUtils.getInstance().setPhotoTranslateSourceLanuageNameEn(languageSelectedEvent.getLanguage().getName_en());
                        TranslateSPUtils.getInstance().setPhotoTranslateSourceLanguageCode(languageSelectedEvent.getLanguage().getCode());
                        // The type is saved so that languageInit later picks the Chinese or
                        // English name the same way this switch does.
                        TranslateSPUtils.getInstance().setPhotoTranslateSourceLanguageType(languageSelectedEvent.getLanguage_type());
                        // The label is set straight from the event rather than re-read from the
                        // settings just written. A type other than 1 or 2 is saved but leaves the
                        // label unchanged.
                        switch (languageSelectedEvent.getLanguage_type()) {
                            case 1:
                                source_language_tv.setText(languageSelectedEvent.getLanguage().getName_zh());
                                break;
                            case 2:
                                source_language_tv.setText(languageSelectedEvent.getLanguage().getName_en());
                                break;
                        }
                        break;
                    case 2:
                        TranslateSPUtils.getInstance().setPhotoTranslateTargetLanuageNameZh(languageSelectedEvent.getLanguage().getName_zh());
                        TranslateSPUtils.getInstance().setPhotoTranslateTargetLanuageNameEn(languageSelectedEvent.getLanguage().getName_en());
                        TranslateSPUtils.getInstance().setPhotoTranslateTargetLanguageCode(languageSelectedEvent.getLanguage().getCode());
                        TranslateSPUtils.getInstance().setPhotoTranslateTargetLanguageType(languageSelectedEvent.getLanguage_type());
                        switch (languageSelectedEvent.getLanguage_type()) {
                            case 1:
                                target_language_tv.setText(languageSelectedEvent.getLanguage().getName_zh());
                                break;
                            case 2:
                                target_language_tv.setText(languageSelectedEvent.getLanguage().getName_en());
                                break;
                        }
                        break;
                }
                break;
            // Mirrors the photo branch but writes the text-mode settings. A language_choice other
            // than 1 or 2 saves nothing and changes no label in either mode.
            case "text":
                switch (languageSelectedEvent.getLanguage_choice()) {
                    case 1:
                        TranslateSPUtils.getInstance().setTextTranslateSourceLanuageNameZh(languageSelectedEvent.getLanguage().getName_zh());
                        TranslateSPUtils.getInstance().setTextTranslateSourceLanuageNameEn(languageSelectedEvent.getLanguage().getName_en());
                        TranslateSPUtils.getInstance().setTextTranslateSourceLanguageCode(languageSelectedEvent.getLanguage().getCode());
                        TranslateSPUtils.getInstance().setTextTranslateSourceLanguageType(languageSelectedEvent.getLanguage_type());
                        switch (languageSelectedEvent.getLanguage_type()) {
                            case 1:
                                source_language_tv.setText(languageSelectedEvent.getLanguage().getName_zh());
                                break;
                            case 2:
                                source_language_tv.setText(languageSelectedEvent.getLanguage().getName_en());
                                break;
                        }
                        break;
                    case 2:
                        TranslateSPUtils.getInstance().setTextTranslateTargetLanuageNameZh(languageSelectedEvent.getLanguage().getName_zh());
                        TranslateSPUtils.getInstance().setTextTranslateTargetLanuageNameEn(languageSelectedEvent.getLanguage().getName_en());
                        TranslateSPUtils.getInstance().setTextTranslateTargetLanguageCode(languageSelectedEvent.getLanguage().getCode());
                        TranslateSPUtils.getInstance().setTextTranslateTargetLanguageType(languageSelectedEvent.getLanguage_type());
                        switch (languageSelectedEvent.getLanguage_type()) {
                            case 1:
                                target_language_tv.setText(languageSelectedEvent.getLanguage().getName_zh());
                                break;
                            case 2:
                                target_language_tv.setText(languageSelectedEvent.getLanguage().getName_en());
                                break;
                        }
                        break;
                }
                break;
        }
    }
}
