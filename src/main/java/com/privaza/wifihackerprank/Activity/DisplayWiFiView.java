package com.privaza.wifihackerprank.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Scrolling signal graph of the last 80 samples, one every 500 ms, so it spans 40 s. Sampling also
 * writes to the four TextViews, which must be assigned before the first sample runs.
 */
public class DisplayWiFiView extends View {


    /**
     * The canvas is pointed at this 1x1 bitmap before the old bitmap is recycled, so it never
     * holds a recycled bitmap.
     */
    static public final Bitmap placeholderBitmap = Bitmap.createBitmap(1,1, Bitmap.Config.RGB_565);
    static private String tag = "DiagramView";
    TextView ssidText;
    TextView macText;
    TextView ipText;
    TextView percentText;

    private Paint linePaint;
    private Paint gridPaint;

    private Bitmap bitmap;
    private Canvas canvas;


    private static float yScale = 1.0f;

    private int  viewWidth, viewHeight;
    private static int leftMargin;
    private int maxLabelWidth,labelHeight, labelWidth, legendSpace;
    private static int columnWidth, graphTop=0, graphHeight;
    private static int bottomMargin = 440;

    private ArrayList<Integer> displayedLevels = new ArrayList<Integer>();
    private ArrayList<Integer> rawLevels = new ArrayList<Integer>();


    WifiSampler sampler;
    boolean running = false;


    int offset = 0;
    private Context context=null;

    // random jitter for the sampled signal values
    private Random random = new Random();



    // highest signal level seen so far
    private int peakLevel=0;

    private boolean smoothed=false;

    int counter = 0;


    public DisplayWiFiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initPaints(context);
    }



    public DisplayWiFiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public DisplayWiFiView(Context context) {
        super(context);
        initPaints(context);
    }

    private void initPaints(Context context) {

        this.context = context;
        sampler = new WifiSampler();


        linePaint = new Paint();
        linePaint.setColor(0xFF02D403);
        linePaint.setAntiAlias(true);
        linePaint.setAlpha(255);
        linePaint.setTextSize(18);
        linePaint.setStrokeWidth(3);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setAlpha(255);
        gridPaint.setStrokeWidth(3);
        DisplayMetrics d = getResources().getDisplayMetrics();
        int displayWidth = d.widthPixels;
        gridPaint.setTextSize(displayWidth<=320 ? 8:16);
        Rect textBounds = new Rect();

        // Only the first three characters are measured; the label sizes below are based on that
        // width.
        gridPaint.getTextBounds("109%", 0, 3, textBounds);
        if(displayWidth<=320) {
            labelHeight = textBounds.height() + 4;
            labelWidth = textBounds.width() + 10;
            legendSpace = labelHeight * 2;

        } else {
            labelHeight = textBounds.height() + 10;
            labelWidth = textBounds.width() + 15;
            legendSpace = labelHeight * 2 + 10;

        }
        maxLabelWidth = textBounds.width() + 20;

    }

    /**
     * Starts the drawing of the graph.
     *
     */
    public final void start() {
        // do nothing if the size has not yet been set
        if (viewWidth == 0 || viewHeight == 0)  {
            return;
        }
        // start() needs a non-zero size, so the first real start comes from onSizeChanged. It
        // resets the peak and takes the first sample at once.
        createBuffer();
        running = true;
        peakLevel = 0;
        scheduleSample(0);
    }

    private void createBuffer() {
        // create canvas if not exists, or replace bitmap if does exist
        if (canvas == null) {
            canvas = new Canvas();
        } else {
            canvas.setBitmap(placeholderBitmap);
        }

        // recycle bitmap
        if (bitmap != null) {
            bitmap.recycle();
        }

        // create new bitmap of current size and attach to canvas
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // Example: w=1080, h=1600 gives graphTop 54, leftMargin 108, graphHeight 1506, yScale
        // 15.06 and columnWidth ceil(864/80)=11, so the plot is 880 px wide.
        graphTop = (int)(w*0.05f);
        leftMargin = (int)(w*0.1f);
        bottomMargin = 40;
        graphHeight = viewHeight - graphTop - bottomMargin;

        // calculate scaling factors
        DisplayWiFiView.yScale = graphHeight / 100.0f;
        columnWidth = (int) Math.ceil((w - leftMargin * 2) / 80f);

        createBuffer();
        // Sampling starts only on the first size; later size changes just rebuild the buffer.
        if (!running) start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Taken off and put back on a window, the view samples again; the first attach has no
        // size yet, so start() waits for onSizeChanged.
        if (!running) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Off the window, sampling stops: no message stays queued and none is scheduled.
        running = false;
        sampler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    /**
     * Keeps x within the 80 columns after leftMargin and y within graphTop to graphTop +
     * graphHeight.
     */
    private static void clampPoint(int[] p) {
        p[0] = p[0] > (leftMargin + columnWidth * 80) ? leftMargin + columnWidth * 80 : p[0];
        p[0] = p[0] < leftMargin ? leftMargin : p[0];
        p[1] = p[1] > (graphTop + graphHeight) ? graphTop + graphHeight : p[1];
        p[1] = p[1] < graphTop ? graphTop : p[1];
    }

    private static int clampPercent(int i) {
        i = i < 0 ? 0 : i;
        i = i > 100 ? 100 : i;
        return i;
    }

    /**
     * Index 0 is the newest sample and is drawn at column 80, the right edge; older samples step
     * left. Pairs with a null entry are skipped.
     */
    private void drawTrace(ArrayList<Integer> sample, Canvas c) {

        for(int i=0;i<sample.size() - 1;i++) {
            if((sample.get(i) != null) && (sample.get(i+1) != null)) {
                int value1 = clampPercent(sample.get(i));
                int value2 = clampPercent(sample.get(i+1));

                // Y is inverted: 100% maps to graphTop and 0% to the bottom of the plot.
                int[] p1 = {leftMargin - 1 + columnWidth * (80-i), (int)((100 - value1) * yScale + graphTop) };
                int[] p2 = {leftMargin - 1 + columnWidth * (80-(i+1)), (int)((100 - value2) * yScale + graphTop) };
                clampPoint(p1);
                clampPoint(p2);
                c.drawLine(p1[0], p1[1], p2[0], p2[1], linePaint);


            }
        }
    }


    private static boolean isWifiConnected(Context context) {
        return true;
    }


    class  WifiSampler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            switch(msg.what) {
                case 1:

                    // Adding 100 turns the reading into a rough percentage, for example -55
                    // becomes 45.
                    int value = getWifiValue() + 100;
                    if(running) {

                        // manage the ArrayLists
                        if(displayedLevels.size() >= 80) {
                            // Both lists are capped at 80 entries, one per column. Index 79, the
                            // oldest, is dropped before the new value goes in at index 0.
                            displayedLevels.remove(79);
                        }

                        if(value > peakLevel) peakLevel = value;

                        if(rawLevels.size() >= 80) {
                            rawLevels.remove(79);
                        }


                        // boost the level by a random amount depending on its range
                        int wifiVal=0;
                        // Examples: 45 becomes 65..72; 85 becomes 90..94 in the last branch; 95
                        // becomes 95..100. nextInt needs a positive bound, so the value >= 90
                        // branch relies on value being at most 100.
                        if(value<6){
                            wifiVal=(int) (value+(value/100.0f)* (random.nextInt(8) + 50));

                        }
                        else if(value<30){
                            wifiVal=value+22+random.nextInt(8);
                        }
                        else if(value<60){
                            wifiVal=value+20+random.nextInt(8);
                        }
                        else if(value<70){
                            wifiVal=value+15+random.nextInt(8);
                        }
                        else if(value<80){
                            wifiVal=value+7+random.nextInt(8);
                        }
                        else if(value>=90){
                            wifiVal=(value+random.nextInt(101-value));
                        }
                        else{
                            wifiVal=value+5+random.nextInt(5);

                        }
                        if(isWifiConnected(context)) {

                            rawLevels.add(0, wifiVal);
                            // smoothed is false unless changed, so the trace shows the unboosted
                            // value and only rawLevels holds the boosted one.
                            if(smoothed) {
                                displayedLevels.add(0, wifiVal);
                            } else {
                                displayedLevels.add(0, value);
                            }
                        } else {
                            rawLevels.add(0, 0);
                            displayedLevels.add(0, 0);

                        }

                        invalidate();

                        // The next sample is scheduled only while running; once it is false the
                        // chain of messages stops.
                        scheduleSample(500);
                    }

                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    private void scheduleSample(int waitTime) {
        sampler.removeMessages(1); // only need 1 active message stream
        sampler.sendMessageDelayed(sampler.obtainMessage(1), waitTime);
    }

    public int getWifiValue() {
        int value=0;
        if((context != null)&& isWifiConnected(context))
        {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            value=wifiInfo.getRssi();
            int signal_strength=value+100;
            percentText.setText(" "+signal_strength+"%");
            macText.setText(" "+wifiInfo.getMacAddress());
            ssidText.setText(" "+wifiInfo.getSSID());

            int ip = wifiInfo.getIpAddress();
            // The address int holds the first octet in its lowest byte, for example 0x0101A8C0
            // gives 192.168.1.1.
            String ipAddress = (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
            ipText.setText(" "+ipAddress);

            return value;

        }
        else
        {
            // Gives a value from -75 to -61, about 25..39 after the +100 offset.
            int sig=random.nextInt(15);
            value=sig-75;
            percentText.setText("0%");
            macText.setText("null");
            ssidText.setText("null");
            ipText.setText("null");
        }


        return value;

    }

    /**
     * Draw the signal graph on this view's canvas.
     *
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    public void onDraw(Canvas c) {

        // background
        gridPaint.setColor(0xFF081209);

        Rect rect = new Rect(
                leftMargin-1,
                graphTop - 1,
                leftMargin + columnWidth * 80,
                graphTop + graphHeight + 1
        );
        c.drawRect(rect, gridPaint);

        /* horizontal lines */
        gridPaint.setColor(0xFF172318);
        // Horizontal grid line every 2 percentage points.
        for (int i = 100; i > 0; i -= 2) {
            rect.set(
                    leftMargin,
                    (int) (i * yScale + graphTop),
                    leftMargin  + columnWidth * 80,
                    (int) (i * yScale + graphTop + 1)
            );
            c.drawRect(rect, gridPaint);
        }

        /* vertical lines */
        for (int i = 80; i > 0; i -= 2) {

            rect.set(
                    i * columnWidth + leftMargin,
                    graphTop - 1,
                    i * columnWidth + leftMargin + 1,
                    graphTop + graphHeight + 1
            );
            c.drawRect(rect, gridPaint);
        }

        /* left and right */
        gridPaint.setColor(0xFF000000);
        rect.set(leftMargin - 2, graphTop - 2, leftMargin, graphTop + graphHeight +2);
        c.drawRect(rect, gridPaint);
        gridPaint.setColor(0xFF323A3A);
        rect.set(
                leftMargin + columnWidth * 80 ,
                graphTop - 1,
                leftMargin + columnWidth * 80 + 1,
                graphTop + graphHeight + 1
        );
        c.drawRect(rect, gridPaint);

        /* bottom and top */
        gridPaint.setColor(0xFF000000);
        rect.set(leftMargin - 2, graphTop + graphHeight, leftMargin + columnWidth * 80 , graphTop + graphHeight + 2);
        c.drawRect(rect, gridPaint);
        gridPaint.setColor(0xFF323A3A);
        rect.set(
                leftMargin - 1,
                graphTop - 1,
                leftMargin + columnWidth * 80,
                graphTop);
        c.drawRect(rect, gridPaint);

        gridPaint.setColor(0xFF7D7F7E);
        for(int i = 100; i >=0; i -= 20) {
            // Percent labels at 100, 80, ... 0, placed to the left of the plot by labelWidth.
            c.drawText(i + "% ", leftMargin - labelWidth, graphTop + (int) ((100 - i) * yScale), gridPaint);
        }

        // x = leftMargin + (1 - j/40) * 80 columns, so 40s sits at the left edge and 0s at the
        // right, matching 80 samples at 500 ms.
        for(int j = 40; j >= 0; j -= 10) {
            c.drawText(j + "s ",
                    leftMargin +
                            (1f - j * 0.025f) * 80f * columnWidth,
                    graphTop + graphHeight + labelHeight,
                    gridPaint
            );
        }


        linePaint.setColor(0xFF02D403);
        drawTrace(displayedLevels, c);

    }

}
