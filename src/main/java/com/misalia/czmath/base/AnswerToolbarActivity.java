package com.misalia.czmath.base;

/**
 * Adds nothing to BaseActivity; subclasses get its foreground check on every pause.
 */
public abstract class AnswerToolbarActivity extends BaseActivity {

}
