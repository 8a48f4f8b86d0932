/*
 * Stacks a run of numbered page images top to bottom into one JPEG, written under ./image_folder
 * with a minute-level timestamp in its name. jpg_ketugou takes the page size from the first image,
 * derives each page's file name from file_name through getPreffix, and copies pixels one by one
 * into the output.
 */
package prirorex;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Jpg_tate_renketu_ {

	/**
	 *
	 *
	 * 縦結合プログラム。<br>
	 * 以下の引数を渡してください<br>
	 * 1.JPG画像フルパス<br>
	 * 2.JPG画像フォルダー<br>
	 * 3.ファイル名<br>
	 * 4.開始ページ<br>
	 * 5.終了ページ<br>
	 */
	public static void main(String[] args) throws Exception {

		jpg_ketugou("c:/11_workspace_timecard/tasuki21/Image/入門経済学　スティグリッツ-01/入門経済学　スティグリッツ-010001.jpg","c:/11_workspace_timecard/tasuki21/Image/入門経済学　スティグリッツ-01","入門経済学　スティグリッツ-010001.jpg",5,16);

	}

	/**
	 * Pages start_page through end_page-1 are drawn, each at y offset height*(n-1), so start 5 and
	 * end 16 stack eleven pages. Every page must be at least as large as the first image. Returns
	 * 1 after writing the file, or 2 if any exception occurs; the exception is only printed.
	 */
	public static int jpg_ketugou(String file_path,String folder_path,String file_name,int start_page,int end_page) throws IOException{
		try{


		BufferedImage image = null;
		BufferedImage srcImg;
		System.out.println("---------------------------");
		System.out.println("file_path: " +file_path);
		System.out.println("folder_path: " +folder_path);
		System.out.println("file_name: " +file_name);
		System.out.println("start_page: " +start_page);
		System.out.println("end_page: " +end_page);

		String page_name = null;
		 srcImg= ImageIO.read(new File(file_path));
		int height = srcImg.getHeight();
		int width = srcImg.getWidth();
		// The height is sized from end_page rather than the number of pages, so any unused space
		// is left black at the bottom.
		image = new BufferedImage(width,height*end_page-1-(end_page),BufferedImage.TYPE_INT_RGB);

		int n = 1;
		for(int i=start_page;i<end_page;i++){
			String Name = getPreffix(file_name);
			// ファイル名末尾3桁をページ番号に置き換える
			page_name = Name.substring(0, Name.length()-3);
			page_name =page_name+String.format("%03d",i);

			 srcImg= ImageIO.read(new File(folder_path+"/"+page_name+".jpg"));
			 for (int y=0;y<height; y++) {
				for (int x=0; x<width;x ++) {
					image.setRGB(x,y+(height*(n-1)),srcImg.getRGB(x,y));
					}
				}
			 n++;
			}



		SimpleDateFormat sdf1 = new SimpleDateFormat ("_yyyy年MM月dd日HH時mm分");
		// Two runs in the same minute produce the same name, so the later file replaces the
		// earlier one.
		ImageIO.write(image,"jpg",new File("./image_folder/combined_image"+sdf1.format(new Date())+".jpg"));

		return 1;
		}//tryここまで
		catch(Exception e){
			e.printStackTrace();
		}
		return 2;
	}//縦結合メソッドここまで

	/**
	 * Returns the name before its last dot, so a.b.jpg gives a.b. A name with no dot comes back
	 * unchanged, and null gives null.
	 */
	public static String getPreffix(String fileName) {
		if (fileName == null)
			return null;
		int point = fileName.lastIndexOf(".");
		if (point!= -1) {
			return fileName.substring(0, point);
		}
		return fileName;
	}


	private static void check(Pattern p, String target) {
		Matcher m = p.matcher(target);
		if (m.find()) {
			System.out.println("○ " + target);
		} else {
			System.out.println("× "+target);
		}

	}
}
