package com.misalia.czmath.widgets.view.polygon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.misalia.czmath.widgets.view.polygon.path.LinePolygonPath;
import com.misalia.czmath.widgets.view.polygon.path.PolygonConfig;

/**
 * ImageView drawn inside a regular hexagon (a point at the top) that fills the view, built with
 * the polygon path helpers. Used for the top three avatars of the achievement list.
 */
public class PolyGonImageView extends AppCompatImageView {
    private static final int SIDES = 6;
    private final PolygonConfig config = new PolygonConfig();
    private final LinePolygonPath pathBuilder = new LinePolygonPath();

    public PolyGonImageView(Context context) {
        super(context);
    }

    public PolyGonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyGonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        config.setSides(SIDES);
        config.setRotation(-90f);
        config.setSize(Math.min(getWidth(), getHeight()));
        config.setCenterX(getWidth() / 2f);
        config.setCenterY(getHeight() / 2f);
        Path path = pathBuilder.createPath(config);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
