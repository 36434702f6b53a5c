/*
 * A projectile starts at the bottom centre of the screen and flies toward the GameView shot point,
 * offset by half the bitmap so that its centre lands there. gp.tek_oruzh and gp.supero are copied
 * when it is built, so later changes to gp do not affect a bullet already in flight. onDraw
 * advances it one step through update and then draws it rotated by angle2.
 */
package com.elrinex.officewars;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

//класс пуля
public class Bullet {
        //изображение пули
        private Bitmap bmp;
        //координаты
        public int x;
        public int y;
        //скорость пули
        private int mSpeed;
        //место, куда производится выстрел
        private int touchy;
        private int touchx;
        //ширина и высота пули
        public int width;
        public int height;
        //угол для нахождения новых координат
        public double angle;
        public int ugol;
        public int kolvo_och;
        
        public boolean super_o;
        public int tipor;
        public float angle2;
        
        public GameView gameView;
        
        private Matrix matrix;

        //конструктор
        public Bullet(GameView gameView, Bitmap bmp) {
        //координаты местоположения касания экрана, по которым будет произведен выстрел
                touchx = gameView.shotX - bmp.getWidth() / 2;
                touchy = gameView.shotY - bmp.getHeight() / 2;
                super_o=gp.supero;
                tipor=gp.tek_oruzh;
    mSpeed=(int)(45*gp.index);
        this.gameView = gameView;
        this.bmp = bmp;
        ugol=1;
                //текущие координаты пули
                x = gp.xmax / 2;
                y = gp.ymax - 50;
                //ширина и высота изображения пули
                height = bmp.getHeight();
                width = bmp.getWidth();
                // The division is done in double, so when y equals touchy it yields infinity and
                // atan returns ±π/2 rather than throwing.
                angle = Math.atan((x - touchx)*1.0 / (y - touchy));
                
                if(tipor==1) 
                	{angle2 = (float) Math.atan((touchx - x)*1.0 / (y - touchy)); 
                	// Converted to degrees for Matrix rotation: a target 100 px left of and 400 px
                	// above the start gives atan(-0.25), about -14°.
                	angle2=(float)(angle2*180/3.1416); 
                	kolvo_och=4;}
                
                if(tipor==2) 
            	{ angle2 = 0; 
            	 kolvo_och=3;}
                
                if(tipor==3) 
            	{angle2 = (float) Math.atan((touchx - x)*1.0 / (y - touchy)); 
                	angle2=(float)(angle2*180/3.1416); 
                	kolvo_och=2;}
                
      if(tipor==4) 
            {
                angle2 = 75f; 
                mSpeed =(int) (100*gp.index); 
                kolvo_och=0;
            }
                      
        }
 private void update() {
    	if(tipor==4)
    	{
    		// Type 4 zigzags. With gp.index 1, mSpeed is 100, so each frame rises 26 px and moves
    		// 95 px sideways. Because the edge tests use the next x, direction and tilt flip
    		// before the bitmap would pass an edge.
    		y = (int) (y -mSpeed*0.26);	
    		if ((x + mSpeed *0.95* ugol) > (gp.xmax-bmp.getWidth()) ) {
    			ugol = -1; angle2 = -75f; 
            } 
    		if ((x + mSpeed *0.95* ugol)<0) {
    			ugol = +1; angle2 = 75f; 
            } 
            x = (int) (x + mSpeed *0.95* ugol);

    	}
        //считаем новые координаты для увеличения протяженности
  if (tipor==1|tipor==3)
        {
                // For the same target, angle is about 0.245 rad, and mSpeed 45 moves the bullet
                // about 10 px left and 43 px up per frame; the casts truncate.
                x = (int)(x - mSpeed*Math.sin(angle));
                y = (int)(y - mSpeed*Math.cos(angle));       
        }
	
	// Type 2 stops once the vertical gap to touchy minus a further half bitmap height drops below
	// mSpeed, then stays put on every later frame.
	if(tipor==2)
    { if(Math.abs(y -(touchy - bmp.getHeight() / 2)) >= mSpeed)
    { x = (int)(x - mSpeed*Math.sin(angle));
        y = (int)(y - mSpeed*Math.cos(angle));       
  
}}
   
  	
  }
 
        /** Отрисовка анимации */
        public void onDraw(Canvas canvas) {
        	update();
        	 // preRotate makes the rotation about the bitmap centre apply before the translation,
        	 // so the bitmap turns in place and is then moved to x, y.
        	 matrix = new Matrix(); 
             //сэтим координаты
             matrix.postTranslate(x, y);
             //поворот
             matrix.preRotate(angle2,bmp.getWidth()/2,bmp.getHeight()/2); 
             //рисуем пулю по матрице
             canvas.drawBitmap(bmp, matrix, null); 
             
        }
}
