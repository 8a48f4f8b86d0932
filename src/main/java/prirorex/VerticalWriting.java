/*
 * Splits a scanned page of vertical text into its text columns and shows them as one horizontal
 * strip of bands, read by scrolling. The constructor reads the image and scans it one x position
 * at a time from left to right. A column starts at the first x where dark pixels exceed 1% of the
 * height, and it ends at the next x where light pixels exceed 99% of the height. Each column is
 * cut into magnification horizontal bands, each band is drawn by a Zoom inside its own button, and
 * the buttons are added to main_panel inside a scroll pane. The three side buttons then move the
 * viewport one screen width at a time or jump to x = main_panel_width_int.
 */
package prirorex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class VerticalWriting extends JFrame implements ActionListener {

	JScrollPane scrollpane;
	static int main_panel_w = 0;
	/**
	 * A static running total of the band-button widths, plus one pixel of FlowLayout gap for each
	 * button. It is summed during construction and reset at the end of the constructor.
	 */
	static int main_panel_width = 0;
	int main_panel_width_int = 0;
	JButton next_btn;
	JButton modoru_btn;
	JButton top_btn;
	JPanel ctl_button_panel;
	/**
	 * The left and right source x of the current column: the left edge is one pixel before the x
	 * that started it, and the right edge is two pixels after the x that ended it.
	 */
	int line_top_x;
	int line_bottom_x;
	JButton button = new JButton();
	/**
	 * True while searching for the start of a column, false while searching for its end.
	 */
	boolean flag = true;
	/**
	 * These counters cover the current x position only and are reset after each x.
	 */
	int brack_count = 0;
	int non_brack_count = 0;
	int white_count = 0;
	int non_white_count = 0;
	BufferedImage readImage = null;
	FlowLayout layout;
	JPanel main_panel;
	JButton control = new JButton("10");
	/**
	 * Both sides of each test are negated, so a pixel counts as dark when its packed ARGB int is
	 * below this value and as light when above it; a pixel exactly equal to it counts as neither.
	 */
	int Boundary_of_the_RGB_black_and_white = -3000000;

	/** RGB値の境 白の割合の境界*/
	double boundaries_of_the_percentage_of_RGB_white = 0.01;

	/** RGB値の境 黒の割合の境界*/
	double boundaries_of_the_percentage_of_RGB_brack = 0.99;

	/** 元画像の高さ*/
	int height = 0;

	/** 読み込み画像の分割率*/
	int split = 0;
	/** スクロールバーの幅*/
	int scroleber_width = 100;

	/**
	 * Subtracted from the usable screen height to give the height of every band button and of
	 * main_panel.
	 */
	int scrol_higth = 50;
	/**
	 * Kept as text and parsed with Integer.parseInt for every band.
	 */
	String  kabuse_haba;
	Rectangle rect;
	public VerticalWriting(String path,int magnification){
		button = new JButton();
		next_btn = new JButton("次");
		modoru_btn = new JButton("戻");
		top_btn = new JButton("トップ");

		ctl_button_panel = new JPanel(new GridLayout(3,1,2,2));

		// These locally created buttons are the ones added to ctl_button_panel and wired to this
		// listener.
		JButton next_btn = new JButton();
		JButton modoru_btn = new JButton();
		JButton top_btn = new JButton();
		next_btn.setText("次");
		modoru_btn.setText("戻");
		top_btn.setText("頭");

		next_btn.addActionListener(this);
		modoru_btn.addActionListener(this);
		top_btn.addActionListener(this);

		// The action commands equal the labels, so actionPerformed dispatches on "次", "戻" and "頭";
		// changing a label means changing the matching string there as well.
		next_btn.setActionCommand(next_btn.getText());
		modoru_btn.setActionCommand(modoru_btn.getText());
		top_btn.setActionCommand(top_btn.getText());

		next_btn.setBackground(Color.white);
		modoru_btn.setBackground(Color.white);
		top_btn.setBackground(Color.white);
		//上下左右の余白を無くす
		next_btn.setMargin(new Insets(0,0,0,0));
		modoru_btn.setMargin(new Insets(0,0,0,0));
		top_btn.setMargin(new Insets(0,0,0,0));
		// A height of 0 is fine because BorderLayout.EAST stretches the panel to the frame height,
		// leaving only the 35-pixel width in effect.
		ctl_button_panel.setPreferredSize(new Dimension(35 , 0));
		ctl_button_panel.add(next_btn);
		ctl_button_panel.add(modoru_btn);
		ctl_button_panel.add(top_btn);

		Properties prop = new Properties();
		try {
			try (FileInputStream in = new FileInputStream("./resource/prop1.properties")) { prop.load(in); }
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Overlap in pixels added above each band, 0 if the key is missing; parseInt below throws if it is
		// not a number.
		kabuse_haba = prop.getProperty("kabuse_haba", "0");
		System.out.println("kabuse_haba:"+ kabuse_haba);

		layout = new FlowLayout(FlowLayout.LEFT, 1, 1);
		// This overrides the LEFT passed to the constructor, so rows are right-aligned, while
		// buttons still run left to right in the order they are added, with 1-pixel gaps.
		layout.setAlignment(FlowLayout.RIGHT);
		main_panel = new JPanel(layout);
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		rect = env.getMaximumWindowBounds();


		System.out.println("path==" +path);
		try{
			  readImage = ImageIO.read(new File(path));
		}catch(Exception e){
			e.printStackTrace();
			readImage = null;
		}
		if(readImage == null) return;
	    int width = readImage.getWidth( );
	    height = readImage.getHeight( );
	    // getRGB fills the array row by row with scansize equal to width, so pixel (x, y) is found
	    // at x + y * width.
	    int[] rgbArray = new int[width*height];
	    int offset = 0;
	    int scansize = width;
	    split = magnification;
	    System.out.println("split=="+split);

		readImage.getRGB(0,0,width,height,rgbArray,offset,scansize);
		for(int i = 0 ;i < width ;i++){
		}
		System.out.println();

		//縦の黒と白の切り替わりを見つける
		for(int x = 0 ;x < width ;x++){
			for(int y = 0 ;y < height ;y++){
				int pixel = rgbArray[x  + y * width];
				if(flag){
					//それぞれのx位置のy軸を黒が上回っていたら
					if((pixel * -1) > (Boundary_of_the_RGB_black_and_white * -1)){
						brack_count++;
					}
					else{
						non_brack_count++;
					}
					//黒の数が高さの1パーセントを越えている場合
					if(brack_count  > (height * boundaries_of_the_percentage_of_RGB_white)){
						line_top_x = x -1;
						flag = false;
						break;
					}
				}else{
					//それぞれのx位置のy軸を白が上回っていたら
					if((pixel * -1) < (Boundary_of_the_RGB_black_and_white * -1)){
						white_count++;
					}else{
						non_white_count++;
					}
					// With a height of 2000, a column ends at the first x that has more than 1980
					// light pixels.
					if(white_count  > (height * boundaries_of_the_percentage_of_RGB_brack)){
						white_count = 0;
						non_white_count = 0;
						line_bottom_x = x+2;
						// j counts down from split while i counts up, so band i covers source rows
						// from height·(1 − i/split) to height·(split − i + 1)/split.
						int j = split;
						for(int i = 1 ;i<=split;i++){
							System.out.println("--------------------------------");
							System.out.println("a:"+((double)rect.height/height));
							System.out.println("a:"+(double)height);
							System.out.println("a:"+(double)rect.height);
							// Example with height 1000, split 2 and kabuse_haba 0: i = 1 draws
							// source y 500..1000 (the bottom half) and i = 2 draws y 0..500. A
							// nonzero kabuse_haba raises each band's top edge by that many pixels,
							// so neighbouring bands overlap. The destination width scales the
							// column by split·rect.height/height; for example, a 40-pixel column
							// with split 2, a screen height of 1000 and an image height of 2000
							// stays 40 pixels wide. Because the bottom band is added first, each
							// column's top band lands rightmost within its group.
							Zoom zoom = new Zoom(readImage, 0, 0,(int)((double)(line_bottom_x - line_top_x)*split*rect.height/height) , rect.height-	scrol_higth, line_top_x, (int)(height-(height*((double)i/split)))-(Integer.parseInt(kabuse_haba)) , line_bottom_x, (int)(height*((double)j/split)));
							System.out.println(":"+(line_bottom_x - line_top_x)*(rect.height/height*split));
							System.out.println(line_bottom_x - line_top_x);
							System.out.println(rect.height/height*split);

							button = new JButton();
							System.out.println("---------------------------------------------------------------");
							System.out.println((double)(line_bottom_x - line_top_x)*split*rect.height/height);
							System.out.println((line_bottom_x - line_top_x)*split);
							System.out.println(Math.round(line_bottom_x - line_top_x));
							System.out.println(Math.round(split*rect.height/height));
							System.out.println(Math.round((double)split*rect.height/height));
							System.out.println((double)rect.height/height);
							// The same width as the Zoom's destination. The button is 5 pixels
							// wider, and the running sum adds one more pixel for the layout gap.
							int button_width = (int)((double)(line_bottom_x - line_top_x)*split*rect.height/height);
							button.setPreferredSize(new Dimension(
									button_width + 5
									, rect.height - scrol_higth));
							main_panel_width +=  button_width + 5  + 1;
							button.setMargin(new Insets(0,0,0,0));
							button.setOpaque(true);
							button.setBorderPainted(false);
							button.setBackground(Color.white);

							button.add(zoom);
							main_panel.add(button);
							j--;
						}
						// Resetting the flag makes the scan look for the next column start from
						// the next x, and the break skips the rest of this x.
						flag = true;
						break;
					}
				}

			}
			white_count = 0;
			non_white_count = 0;
			brack_count = 0;
			non_brack_count = 0;
		}


		scrollpane = new JScrollPane(main_panel);
		scrollpane.getHorizontalScrollBar().setUnitIncrement(1000);
		scrollpane.setPreferredSize(new Dimension(rect.width, rect.height));

		JViewport view = scrollpane.getViewport();
		// For split 10 on a 1920-pixel-wide screen, this asks for x = 1920·10·15 = 288000.
		view.setViewPosition(new Point(rect.width*split*15,0));

		scrollpane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		control.addActionListener(this);
		setLayout(new BorderLayout());
		add(ctl_button_panel,BorderLayout.EAST);
		add(scrollpane,BorderLayout.CENTER);

		ImageIcon icon = new ImageIcon("./resource/img/prirorex21.jpg");
		setIconImage(icon.getImage());

        setTitle(path + "【"+split+"倍】");
        setBounds(rect);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        double  yoko_hi = ((double)rect.width/width);
        int main_frame_width = (int)Math.round((double)width * split *yoko_hi) + 100;

        // Using the accumulated width lets the scroll pane span every band added above.
        main_panel.setPreferredSize(new Dimension(main_panel_width, rect.height - scrol_higth));
		main_panel.setBackground(Color.blue);

		System.out.println(main_frame_width);
		System.out.println("height * split::"+height * split*15);
		setVisible(true);
		// Kept per window so the button handlers know the panel width; the working sum is reset
		// because it is static and would otherwise keep growing across instances.
		main_panel_width_int = main_panel_width;
		main_panel_width = 0;


	}


	public static void main(String[] args) throws Exception {
		new VerticalWriting("C:/11_workspace_timecard/tasuki21/山田pdf/tate1.jpg",10);
	}
	@Override
	public void actionPerformed(ActionEvent e) {

		System.out.println("@@@@@-----");
		// "次" moves the view one screen to the left while x > 0, "戻" moves it one screen to the
		// right while x is below the panel width, and "頭" jumps straight to x =
		// main_panel_width_int.
		if(e.getActionCommand().equals("次")){
			//スクロールバーを左にスライド
			JViewport view = scrollpane.getViewport();
			if (view.getViewPosition().x > 0 ){
				Point point = new Point(view.getViewPosition().x - rect.width, 0);
				view.setViewPosition(point);
				System.out.println("------------------" +view.getViewPosition().x);
			}
			//戻ボタンが押された場合
		}else if(e.getActionCommand().equals("戻")){
			JViewport view = scrollpane.getViewport();
			if(main_panel_width_int > view.getViewPosition().x ){
				Point point = new Point(view.getViewPosition().x + rect.width, 0);
				view.setViewPosition(point);
				System.out.println("------------------" +view.getViewPosition().x);
			}
			//頭ボタンが押された場合

		}else if(e.getActionCommand().equals("頭")){
			JViewport view = scrollpane.getViewport();
			Point point = new Point(main_panel_width_int, 0);
			view.setViewPosition(point);
			System.out.println("-main_panel_width_int-----------------" +main_panel_width_int);
		}

	}
}
