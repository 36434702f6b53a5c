package com.elrinex.officewars;

import java.util.ArrayList;

/**
 * Shared game state kept in static fields and read and written directly by the activities, with no
 * locking. Values live only as long as the process; setings copies sound and vibration choices
 * into preferences.
 */
public class gp {

    static int ostalos = 0;
    static int n_save = 0; // номер сохраняемого файла
    static boolean load = true;// надо ли загружать данные сохраненки
    static int tippoved = 1; // тип персонажа
    static int tipvraga = 1;
    static int skorost = 10;
    static int xp = 50;
    static int yp = 1;
    static int xmax = 1;
    static int ymax = 1;
    static boolean fm = false; // да/нет фоновой музыки
    static boolean ze = true; //да/нет звуковых эффектов
    static boolean vb = true; //да/нет вибрации
    static long vbtime = 350; //продолжительность работы вибратора
    static int shicono = 100;
    static int sh_bonus = 100;
    static int vs_bonus = 100;
    static int sh_bonus_dead = 100;
    static int time_bonus = 100;
    static int sh_vrag1 = 250; // кожаный бог
    static int vs_vrag1 = 250;
    static int sh_vrag1_dead = 110;
    /**
     * Face rectangle (x, y, width, height) for the second boss sprite; vibavatar copies these four
     * values into the FACES_PRE_* preferences.
     */
    static int x_f_vrag1 = 73;
    static int y_f_vrag1 = 38;
    static int w_f_v1 = 89;
    static int h_f_v1 = 120;
    static int sh_vrag1_f = 349;// начальник
    static int vs_vrag1_f = 349;
    static int sh_vrag1_dead_f = 110;
    /**
     * Face rectangle for the first boss sprite. Example: 134, 29, 78 and 105 are written for
     * avatar 1.
     */
    static int x_f_vrag1_f = 134;
    static int y_f_vrag1_f = 29;
    static int w_f_v1_f = 78;
    static int h_f_v1_f = 105;
    static int sh_vrag2 = 349; // дед
    static int vs_vrag2 = 349;
    static int sh_vrag2_dead = 110;
    /**
     * One rectangle serves both avatar 3 and avatar 4, so a change here moves the face on both.
     */
    static int x_f_vrag2 = 128;
    static int y_f_vrag2 = 41;
    static int w_f_v2 = 78;
    static int h_f_v2 = 106;
    static int sh_vrag5 = 316; // начальник2
    static int vs_vrag5 = 316;
    static int sh_vrag5_dead = 100;
    static int x_f_vrag5 = 144;
    static int y_f_vrag5 = 61;
    static int w_f_v5 = 78;
    static int h_f_v5 = 105;
    static int sh_vrag10 = 349;// рокер
    static int vs_vrag10 = 349;
    static int sh_vrag10_dead = 110;
    static int sh_soob = 568;
    static int vs_soob = 350;
    static int sizetextor = 50;
    static int sizetextrek = 70;
    static int tek_oruzh = 1; // текущее оружие
    static boolean supero = false;
    /**
     * Volumes run from 0 to 1 because setings stores slider progress divided by 100; the default
     * 0.5 shows as progress 50.
     */
    static float fm_gromkost = 0.5f;
    static float ze_gromkost = 1f;
    static int max_per = 8;
    static boolean rab = true;
    static boolean fin = false;
    static ArrayList<String> per_prevu = new ArrayList<>(); // номер персонажа в общем списке(все)
    static ArrayList<String> per_per = new ArrayList<>(); // основной персонаж
    /**
     * vibname rejects a new name when contains() finds an equal string here, so matching
     * is exact and case-sensitive.
     */
    static ArrayList<String> per_name = new ArrayList<>(); // имена появившихся экстра
    static ArrayList<Boolean> per_onoff = new ArrayList<>(); // включении выключении экстра
    static ArrayList<Integer> per_tip = new ArrayList<>(); // тип появившихся экстра
    static ArrayList<String> v_per_per = new ArrayList<>(); // номер основного на экстра(для убивашки)
    static ArrayList<Integer> v_per_tip = new ArrayList<>(); // тип экстра на экстра(для убивашки)
    static String ifpu = "nul"; // предметы для анимации при пересечении
    static int ochki = 0;
    static int or1_kolvo = 5;// стапка с компом
    static int or2_kolvo = 0;// 200 новых
    static int or3_kolvo = 0;// стикеры
    static int or4_kolvo = 0;// недовоздух
    /**
     * vibname clears this at every confirm attempt and sets it only when the name passes both
     * checks.
     */
    static String fname = "";
    static String fper = "";
    static String fper_pr = "";
    /**
     * vibavatar sets 11 to 15 for avatars 1 to 5; 0 means none chosen yet.
     */
    static int ftip = 0;
    static int sbig = 5; // на сколько сдвигает большой экв
    static int ssmall = 1;// на сколько сдвигает маленький экв
    static String fdir = "/Officewars";
    static boolean saveper = false; //точно сохранить персонажа?
    static float temp = 52.9f;
    static boolean relax = true;
    static int tek_p_kompanii = 0; // до какого момента включать экстр

    // Уровень

    static int ur_razmer_ur = 0;
    static ArrayList<Integer> ur_karta = new ArrayList<>();
    static boolean kon_end_per = false; // конец уровня для конца энченчта персонажа
    static boolean kon_true = false;// корректный конец уровня
    static boolean kon_lose = false;// некорректный конец уровня, поливач умрет
    static int kon_prop_per = 0; // на какую букву прервать цикл расстановки для экстра
    static int kon_povtor_soob = 3; // сколько раз повторить концовку уровня, чтоб увидели
    static int kon_soob = 0; // собщение после на станции какое писать

    static ArrayList<Integer> uroven = new ArrayList<>();

    static int tek_urov = 1;
    static float index; //дистанция

    static int ggg;
}
