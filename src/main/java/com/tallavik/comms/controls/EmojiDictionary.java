/*
 * Maps emoji character codes to Android drawable resource IDs, and tests whether a char, or a pair
 * of chars, falls inside a range the map is meant to cover. Codes that fit in one char are keyed
 * by the char value itself. Codes made of two chars are keyed by one int that holds the first char
 * in its high 16 bits and the second in its low 16 bits. The range tests only bound the key space,
 * so a true answer does not promise that getResourceId finds an entry; it returns null in that
 * case. Five small static lists of one-char codes are also exposed, and all state is static and
 * filled once during class initialization.
 */
package com.tallavik.comms.controls;

import com.tallavik.comms.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static members and no instance state, so every method is called on the class. The
 * tables are built when the class is first initialized, in textual order: the map first, then the
 * five lists.
 */
public class EmojiDictionary
{
    /**
     * Lookup table from emoji key to drawable resource ID, filled by the instance initializer of
     * an anonymous HashMap subclass. The argument 846 is only an initial capacity, not a limit;
     * HashMap rounds it up to the next power of two, 1024. Nothing in this class writes to the map
     * after class initialization, because getResourceId only calls get. A key added here is
     * reachable through the range tests only if it also lies inside one of the ranges in
     * isOneCharRange or isTwoCharRange.
     */
    private static HashMap<Integer, Integer> mStandard = new HashMap<Integer, Integer>(846) {
        {
            // First one-char block: consecutive keys from 0xe001 through 0xe05a, each mapped to
            // the drawable whose name repeats the key's hex digits. For example, key 0xe00a
            // resolves to R.drawable.e00a. The keys are boxed to Integer by autoboxing, so a
            // lookup must also pass an Integer with the same int value.
            put(0xe001, R.drawable.e001); put(0xe002, R.drawable.e002); put(0xe003, R.drawable.e003); put(0xe004, R.drawable.e004);
            put(0xe005, R.drawable.e005); put(0xe006, R.drawable.e006); put(0xe007, R.drawable.e007); put(0xe008, R.drawable.e008);
            put(0xe009, R.drawable.e009); put(0xe00a, R.drawable.e00a); put(0xe00b, R.drawable.e00b); put(0xe00c, R.drawable.e00c);
            put(0xe00d, R.drawable.e00d); put(0xe00e, R.drawable.e00e); put(0xe00f, R.drawable.e00f); put(0xe010, R.drawable.e010);
            put(0xe011, R.drawable.e011); put(0xe012, R.drawable.e012); put(0xe013, R.drawable.e013); put(0xe014, R.drawable.e014);
            put(0xe015, R.drawable.e015); put(0xe016, R.drawable.e016); put(0xe017, R.drawable.e017); put(0xe018, R.drawable.e018);
            put(0xe019, R.drawable.e019); put(0xe01a, R.drawable.e01a); put(0xe01b, R.drawable.e01b); put(0xe01c, R.drawable.e01c);
            put(0xe01d, R.drawable.e01d); put(0xe01e, R.drawable.e01e); put(0xe01f, R.drawable.e01f); put(0xe020, R.drawable.e020);
            put(0xe021, R.drawable.e021); put(0xe022, R.drawable.e022); put(0xe023, R.drawable.e023); put(0xe024, R.drawable.e024);
            put(0xe025, R.drawable.e025); put(0xe026, R.drawable.e026); put(0xe027, R.drawable.e027); put(0xe028, R.drawable.e028);
            put(0xe029, R.drawable.e029); put(0xe02a, R.drawable.e02a); put(0xe02b, R.drawable.e02b); put(0xe02c, R.drawable.e02c);
            put(0xe02d, R.drawable.e02d); put(0xe02e, R.drawable.e02e); put(0xe02f, R.drawable.e02f); put(0xe030, R.drawable.e030);
            put(0xe031, R.drawable.e031); put(0xe032, R.drawable.e032); put(0xe033, R.drawable.e033); put(0xe034, R.drawable.e034);
            put(0xe035, R.drawable.e035); put(0xe036, R.drawable.e036); put(0xe037, R.drawable.e037); put(0xe038, R.drawable.e038);
            put(0xe039, R.drawable.e039); put(0xe03a, R.drawable.e03a); put(0xe03b, R.drawable.e03b); put(0xe03c, R.drawable.e03c);
            put(0xe03d, R.drawable.e03d); put(0xe03e, R.drawable.e03e); put(0xe03f, R.drawable.e03f); put(0xe040, R.drawable.e040);
            put(0xe041, R.drawable.e041); put(0xe042, R.drawable.e042); put(0xe043, R.drawable.e043); put(0xe044, R.drawable.e044);
            put(0xe045, R.drawable.e045); put(0xe046, R.drawable.e046); put(0xe047, R.drawable.e047); put(0xe048, R.drawable.e048);
            put(0xe049, R.drawable.e049); put(0xe04a, R.drawable.e04a); put(0xe04b, R.drawable.e04b); put(0xe04c, R.drawable.e04c);
            put(0xe04d, R.drawable.e04d); put(0xe04e, R.drawable.e04e); put(0xe04f, R.drawable.e04f); put(0xe050, R.drawable.e050);
            put(0xe051, R.drawable.e051); put(0xe052, R.drawable.e052); put(0xe053, R.drawable.e053); put(0xe054, R.drawable.e054);
            put(0xe055, R.drawable.e055); put(0xe056, R.drawable.e056); put(0xe057, R.drawable.e057); put(0xe058, R.drawable.e058);
            // 0xe05a closes the first block and matches the upper bound of the first range in
            // isOneCharRange. A key such as 0xe05b added here would fail that range test even with
            // a map entry, unless the bound is raised too.
            put(0xe059, R.drawable.e059); put(0xe05a, R.drawable.e05a);

            // Second block, 0xe101 through 0xe15a, laid out the same way as the first. The gap
            // from 0xe05b to 0xe100 has no entries and is excluded by isOneCharRange, so a char
            // such as 0xe080 is rejected before any lookup.
            put(0xe101, R.drawable.e101); put(0xe102, R.drawable.e102); put(0xe103, R.drawable.e103); put(0xe104, R.drawable.e104);
            put(0xe105, R.drawable.e105); put(0xe106, R.drawable.e106); put(0xe107, R.drawable.e107); put(0xe108, R.drawable.e108);
            put(0xe109, R.drawable.e109); put(0xe10a, R.drawable.e10a); put(0xe10b, R.drawable.e10b); put(0xe10c, R.drawable.e10c);
            put(0xe10d, R.drawable.e10d); put(0xe10e, R.drawable.e10e); put(0xe10f, R.drawable.e10f); put(0xe110, R.drawable.e110);
            put(0xe111, R.drawable.e111); put(0xe112, R.drawable.e112); put(0xe113, R.drawable.e113); put(0xe114, R.drawable.e114);
            put(0xe115, R.drawable.e115); put(0xe116, R.drawable.e116); put(0xe117, R.drawable.e117); put(0xe118, R.drawable.e118);
            put(0xe119, R.drawable.e119); put(0xe11a, R.drawable.e11a); put(0xe11b, R.drawable.e11b); put(0xe11c, R.drawable.e11c);
            put(0xe11d, R.drawable.e11d); put(0xe11e, R.drawable.e11e); put(0xe11f, R.drawable.e11f); put(0xe120, R.drawable.e120);
            put(0xe121, R.drawable.e121); put(0xe122, R.drawable.e122); put(0xe123, R.drawable.e123); put(0xe124, R.drawable.e124);
            put(0xe125, R.drawable.e125); put(0xe126, R.drawable.e126); put(0xe127, R.drawable.e127); put(0xe128, R.drawable.e128);
            put(0xe129, R.drawable.e129); put(0xe12a, R.drawable.e12a); put(0xe12b, R.drawable.e12b); put(0xe12c, R.drawable.e12c);
            put(0xe12d, R.drawable.e12d); put(0xe12e, R.drawable.e12e); put(0xe12f, R.drawable.e12f); put(0xe130, R.drawable.e130);
            put(0xe131, R.drawable.e131); put(0xe132, R.drawable.e132); put(0xe133, R.drawable.e133); put(0xe134, R.drawable.e134);
            put(0xe135, R.drawable.e135); put(0xe136, R.drawable.e136); put(0xe137, R.drawable.e137); put(0xe138, R.drawable.e138);
            put(0xe139, R.drawable.e139); put(0xe13a, R.drawable.e13a); put(0xe13b, R.drawable.e13b); put(0xe13c, R.drawable.e13c);
            put(0xe13d, R.drawable.e13d); put(0xe13e, R.drawable.e13e); put(0xe13f, R.drawable.e13f); put(0xe140, R.drawable.e140);
            put(0xe141, R.drawable.e141); put(0xe142, R.drawable.e142); put(0xe143, R.drawable.e143); put(0xe144, R.drawable.e144);
            put(0xe145, R.drawable.e145); put(0xe146, R.drawable.e146); put(0xe147, R.drawable.e147); put(0xe148, R.drawable.e148);
            put(0xe149, R.drawable.e149); put(0xe14a, R.drawable.e14a); put(0xe14b, R.drawable.e14b); put(0xe14c, R.drawable.e14c);
            put(0xe14d, R.drawable.e14d); put(0xe14e, R.drawable.e14e); put(0xe14f, R.drawable.e14f); put(0xe150, R.drawable.e150);
            put(0xe151, R.drawable.e151); put(0xe152, R.drawable.e152); put(0xe153, R.drawable.e153); put(0xe154, R.drawable.e154);
            put(0xe155, R.drawable.e155); put(0xe156, R.drawable.e156); put(0xe157, R.drawable.e157); put(0xe158, R.drawable.e158);
            // Last key of the second block; 0xe15a is the upper bound of the second range in
            // isOneCharRange.
            put(0xe159, R.drawable.e159); put(0xe15a, R.drawable.e15a);

            // Third block, 0xe201 through 0xe253. It is shorter than the first two, so its last
            // line holds three entries rather than four.
            put(0xe201, R.drawable.e201); put(0xe202, R.drawable.e202); put(0xe203, R.drawable.e203); put(0xe204, R.drawable.e204);
            put(0xe205, R.drawable.e205); put(0xe206, R.drawable.e206); put(0xe207, R.drawable.e207); put(0xe208, R.drawable.e208);
            put(0xe209, R.drawable.e209); put(0xe20a, R.drawable.e20a); put(0xe20b, R.drawable.e20b); put(0xe20c, R.drawable.e20c);
            put(0xe20d, R.drawable.e20d); put(0xe20e, R.drawable.e20e); put(0xe20f, R.drawable.e20f); put(0xe210, R.drawable.e210);
            put(0xe211, R.drawable.e211); put(0xe212, R.drawable.e212); put(0xe213, R.drawable.e213); put(0xe214, R.drawable.e214);
            put(0xe215, R.drawable.e215); put(0xe216, R.drawable.e216); put(0xe217, R.drawable.e217); put(0xe218, R.drawable.e218);
            put(0xe219, R.drawable.e219); put(0xe21a, R.drawable.e21a); put(0xe21b, R.drawable.e21b); put(0xe21c, R.drawable.e21c);
            put(0xe21d, R.drawable.e21d); put(0xe21e, R.drawable.e21e); put(0xe21f, R.drawable.e21f); put(0xe220, R.drawable.e220);
            put(0xe221, R.drawable.e221); put(0xe222, R.drawable.e222); put(0xe223, R.drawable.e223); put(0xe224, R.drawable.e224);
            put(0xe225, R.drawable.e225); put(0xe226, R.drawable.e226); put(0xe227, R.drawable.e227); put(0xe228, R.drawable.e228);
            put(0xe229, R.drawable.e229); put(0xe22a, R.drawable.e22a); put(0xe22b, R.drawable.e22b); put(0xe22c, R.drawable.e22c);
            put(0xe22d, R.drawable.e22d); put(0xe22e, R.drawable.e22e); put(0xe22f, R.drawable.e22f); put(0xe230, R.drawable.e230);
            put(0xe231, R.drawable.e231); put(0xe232, R.drawable.e232); put(0xe233, R.drawable.e233); put(0xe234, R.drawable.e234);
            put(0xe235, R.drawable.e235); put(0xe236, R.drawable.e236); put(0xe237, R.drawable.e237); put(0xe238, R.drawable.e238);
            put(0xe239, R.drawable.e239); put(0xe23a, R.drawable.e23a); put(0xe23b, R.drawable.e23b); put(0xe23c, R.drawable.e23c);
            put(0xe23d, R.drawable.e23d); put(0xe23e, R.drawable.e23e); put(0xe23f, R.drawable.e23f); put(0xe240, R.drawable.e240);
            put(0xe241, R.drawable.e241); put(0xe242, R.drawable.e242); put(0xe243, R.drawable.e243); put(0xe244, R.drawable.e244);
            put(0xe245, R.drawable.e245); put(0xe246, R.drawable.e246); put(0xe247, R.drawable.e247); put(0xe248, R.drawable.e248);
            put(0xe249, R.drawable.e249); put(0xe24a, R.drawable.e24a); put(0xe24b, R.drawable.e24b); put(0xe24c, R.drawable.e24c);
            put(0xe24d, R.drawable.e24d); put(0xe24e, R.drawable.e24e); put(0xe24f, R.drawable.e24f); put(0xe250, R.drawable.e250);
            // 0xe253 ends the third block and equals the upper bound of the third range test. A
            // char of 0xe254 fails the test even though it sits between this block and the next.
            put(0xe251, R.drawable.e251); put(0xe252, R.drawable.e252); put(0xe253, R.drawable.e253);

            // Fourth block, 0xe301 through 0xe34d, keyed and named exactly like the blocks above.
            put(0xe301, R.drawable.e301); put(0xe302, R.drawable.e302); put(0xe303, R.drawable.e303); put(0xe304, R.drawable.e304);
            put(0xe305, R.drawable.e305); put(0xe306, R.drawable.e306); put(0xe307, R.drawable.e307); put(0xe308, R.drawable.e308);
            put(0xe309, R.drawable.e309); put(0xe30a, R.drawable.e30a); put(0xe30b, R.drawable.e30b); put(0xe30c, R.drawable.e30c);
            put(0xe30d, R.drawable.e30d); put(0xe30e, R.drawable.e30e); put(0xe30f, R.drawable.e30f); put(0xe310, R.drawable.e310);
            put(0xe311, R.drawable.e311); put(0xe312, R.drawable.e312); put(0xe313, R.drawable.e313); put(0xe314, R.drawable.e314);
            put(0xe315, R.drawable.e315); put(0xe316, R.drawable.e316); put(0xe317, R.drawable.e317); put(0xe318, R.drawable.e318);
            put(0xe319, R.drawable.e319); put(0xe31a, R.drawable.e31a); put(0xe31b, R.drawable.e31b); put(0xe31c, R.drawable.e31c);
            put(0xe31d, R.drawable.e31d); put(0xe31e, R.drawable.e31e); put(0xe31f, R.drawable.e31f); put(0xe320, R.drawable.e320);
            put(0xe321, R.drawable.e321); put(0xe322, R.drawable.e322); put(0xe323, R.drawable.e323); put(0xe324, R.drawable.e324);
            put(0xe325, R.drawable.e325); put(0xe326, R.drawable.e326); put(0xe327, R.drawable.e327); put(0xe328, R.drawable.e328);
            put(0xe329, R.drawable.e329); put(0xe32a, R.drawable.e32a); put(0xe32b, R.drawable.e32b); put(0xe32c, R.drawable.e32c);
            put(0xe32d, R.drawable.e32d); put(0xe32e, R.drawable.e32e); put(0xe32f, R.drawable.e32f); put(0xe330, R.drawable.e330);
            put(0xe331, R.drawable.e331); put(0xe332, R.drawable.e332); put(0xe333, R.drawable.e333); put(0xe334, R.drawable.e334);
            put(0xe335, R.drawable.e335); put(0xe336, R.drawable.e336); put(0xe337, R.drawable.e337); put(0xe338, R.drawable.e338);
            put(0xe339, R.drawable.e339); put(0xe33a, R.drawable.e33a); put(0xe33b, R.drawable.e33b); put(0xe33c, R.drawable.e33c);
            put(0xe33d, R.drawable.e33d); put(0xe33e, R.drawable.e33e); put(0xe33f, R.drawable.e33f); put(0xe340, R.drawable.e340);
            put(0xe341, R.drawable.e341); put(0xe342, R.drawable.e342); put(0xe343, R.drawable.e343); put(0xe344, R.drawable.e344);
            put(0xe345, R.drawable.e345); put(0xe346, R.drawable.e346); put(0xe347, R.drawable.e347); put(0xe348, R.drawable.e348);
            put(0xe349, R.drawable.e349); put(0xe34a, R.drawable.e34a); put(0xe34b, R.drawable.e34b); put(0xe34c, R.drawable.e34c);
            // The single entry on this line closes the fourth block; 0xe34d is the upper bound of
            // the fourth range in isOneCharRange.
            put(0xe34d, R.drawable.e34d);

            // Fifth block, 0xe401 through 0xe44c, filling whole lines of four entries.
            put(0xe401, R.drawable.e401); put(0xe402, R.drawable.e402); put(0xe403, R.drawable.e403); put(0xe404, R.drawable.e404);
            put(0xe405, R.drawable.e405); put(0xe406, R.drawable.e406); put(0xe407, R.drawable.e407); put(0xe408, R.drawable.e408);
            put(0xe409, R.drawable.e409); put(0xe40a, R.drawable.e40a); put(0xe40b, R.drawable.e40b); put(0xe40c, R.drawable.e40c);
            put(0xe40d, R.drawable.e40d); put(0xe40e, R.drawable.e40e); put(0xe40f, R.drawable.e40f); put(0xe410, R.drawable.e410);
            put(0xe411, R.drawable.e411); put(0xe412, R.drawable.e412); put(0xe413, R.drawable.e413); put(0xe414, R.drawable.e414);
            put(0xe415, R.drawable.e415); put(0xe416, R.drawable.e416); put(0xe417, R.drawable.e417); put(0xe418, R.drawable.e418);
            put(0xe419, R.drawable.e419); put(0xe41a, R.drawable.e41a); put(0xe41b, R.drawable.e41b); put(0xe41c, R.drawable.e41c);
            put(0xe41d, R.drawable.e41d); put(0xe41e, R.drawable.e41e); put(0xe41f, R.drawable.e41f); put(0xe420, R.drawable.e420);
            put(0xe421, R.drawable.e421); put(0xe422, R.drawable.e422); put(0xe423, R.drawable.e423); put(0xe424, R.drawable.e424);
            put(0xe425, R.drawable.e425); put(0xe426, R.drawable.e426); put(0xe427, R.drawable.e427); put(0xe428, R.drawable.e428);
            put(0xe429, R.drawable.e429); put(0xe42a, R.drawable.e42a); put(0xe42b, R.drawable.e42b); put(0xe42c, R.drawable.e42c);
            put(0xe42d, R.drawable.e42d); put(0xe42e, R.drawable.e42e); put(0xe42f, R.drawable.e42f); put(0xe430, R.drawable.e430);
            put(0xe431, R.drawable.e431); put(0xe432, R.drawable.e432); put(0xe433, R.drawable.e433); put(0xe434, R.drawable.e434);
            put(0xe435, R.drawable.e435); put(0xe436, R.drawable.e436); put(0xe437, R.drawable.e437); put(0xe438, R.drawable.e438);
            put(0xe439, R.drawable.e439); put(0xe43a, R.drawable.e43a); put(0xe43b, R.drawable.e43b); put(0xe43c, R.drawable.e43c);
            put(0xe43d, R.drawable.e43d); put(0xe43e, R.drawable.e43e); put(0xe43f, R.drawable.e43f); put(0xe440, R.drawable.e440);
            put(0xe441, R.drawable.e441); put(0xe442, R.drawable.e442); put(0xe443, R.drawable.e443); put(0xe444, R.drawable.e444);
            put(0xe445, R.drawable.e445); put(0xe446, R.drawable.e446); put(0xe447, R.drawable.e447); put(0xe448, R.drawable.e448);
            // 0xe44c ends the fifth block and is the upper bound of the fifth range test.
            put(0xe449, R.drawable.e449); put(0xe44a, R.drawable.e44a); put(0xe44b, R.drawable.e44b); put(0xe44c, R.drawable.e44c);

            // Sixth and last contiguous block, 0xe501 through 0xe537, again one entry per key with
            // the drawable named after the key digits.
            put(0xe501, R.drawable.e501); put(0xe502, R.drawable.e502); put(0xe503, R.drawable.e503); put(0xe504, R.drawable.e504);
            put(0xe505, R.drawable.e505); put(0xe506, R.drawable.e506); put(0xe507, R.drawable.e507); put(0xe508, R.drawable.e508);
            put(0xe509, R.drawable.e509); put(0xe50a, R.drawable.e50a); put(0xe50b, R.drawable.e50b); put(0xe50c, R.drawable.e50c);
            put(0xe50d, R.drawable.e50d); put(0xe50e, R.drawable.e50e); put(0xe50f, R.drawable.e50f); put(0xe510, R.drawable.e510);
            put(0xe511, R.drawable.e511); put(0xe512, R.drawable.e512); put(0xe513, R.drawable.e513); put(0xe514, R.drawable.e514);
            put(0xe515, R.drawable.e515); put(0xe516, R.drawable.e516); put(0xe517, R.drawable.e517); put(0xe518, R.drawable.e518);
            put(0xe519, R.drawable.e519); put(0xe51a, R.drawable.e51a); put(0xe51b, R.drawable.e51b); put(0xe51c, R.drawable.e51c);
            put(0xe51d, R.drawable.e51d); put(0xe51e, R.drawable.e51e); put(0xe51f, R.drawable.e51f); put(0xe520, R.drawable.e520);
            put(0xe521, R.drawable.e521); put(0xe522, R.drawable.e522); put(0xe523, R.drawable.e523); put(0xe524, R.drawable.e524);
            put(0xe525, R.drawable.e525); put(0xe526, R.drawable.e526); put(0xe527, R.drawable.e527); put(0xe528, R.drawable.e528);
            put(0xe529, R.drawable.e529); put(0xe52a, R.drawable.e52a); put(0xe52b, R.drawable.e52b); put(0xe52c, R.drawable.e52c);
            put(0xe52d, R.drawable.e52d); put(0xe52e, R.drawable.e52e); put(0xe52f, R.drawable.e52f); put(0xe530, R.drawable.e530);
            put(0xe531, R.drawable.e531); put(0xe532, R.drawable.e532); put(0xe533, R.drawable.e533); put(0xe534, R.drawable.e534);
            // 0xe537 ends the sixth block and matches the upper bound of the sixth range in
            // isOneCharRange.
            put(0xe535, R.drawable.e535); put(0xe536, R.drawable.e536); put(0xe537, R.drawable.e537);

            //For exceptional.
            put(0x203c, R.drawable.em_203c);
            // Unlike the blocks above, these one-char keys are scattered rather than contiguous,
            // and their drawables carry an em_ prefix before the key digits. For example, 0x2049
            // resolves to R.drawable.em_2049. isOneCharRange accepts every char from 0x203c to
            // 0x3030, so most chars in that span pass the test and then get null from
            // getResourceId; 0x2100 is one example.
            put(0x2049, R.drawable.em_2049);
            put(0x2139, R.drawable.em_2139);
            put(0x2194, R.drawable.em_2194);
            put(0x2195, R.drawable.em_2195);
            put(0x21a9, R.drawable.em_21a9);
            put(0x21aa, R.drawable.em_21aa);
            // Keys need not follow one another; 0x231a comes right after 0x21aa with nothing in
            // between. Any new single-char key between 0x203c and 0x3030 is reached through the
            // existing range test without changing it.
            put(0x231a, R.drawable.em_231a);
            put(0x231b, R.drawable.em_231b);
            put(0x23eb, R.drawable.em_23eb);
            put(0x23ec, R.drawable.em_23ec);
            put(0x23f0, R.drawable.em_23f0);
            put(0x23f3, R.drawable.em_23f3);
            put(0x24c2, R.drawable.em_24c2);
            put(0x25aa, R.drawable.em_25aa);
            put(0x25ab, R.drawable.em_25ab);
            put(0x25fb, R.drawable.em_25fb);
            put(0x25fc, R.drawable.em_25fc);
            put(0x25fd, R.drawable.em_25fd);
            put(0x25fe, R.drawable.em_25fe);
            // Entries are listed in ascending key order, though HashMap does not depend on order;
            // the order only makes a missing or duplicate key easier to spot. A repeated put with
            // the same key would replace the earlier resource ID.
            put(0x2611, R.drawable.em_2611);
            put(0x267b, R.drawable.em_267b);
            put(0x2693, R.drawable.em_2693);
            put(0x26aa, R.drawable.em_26aa);
            put(0x26ab, R.drawable.em_26ab);
            put(0x26c5, R.drawable.em_26c5);
            put(0x26d4, R.drawable.em_26d4);
            put(0x2705, R.drawable.em_2705);
            put(0x2709, R.drawable.em_2709);
            put(0x270f, R.drawable.em_270f);
            put(0x2712, R.drawable.em_2712);
            put(0x2714, R.drawable.em_2714);
            put(0x2716, R.drawable.em_2716);
            put(0x2744, R.drawable.em_2744);
            put(0x2747, R.drawable.em_2747);
            put(0x274e, R.drawable.em_274e);
            put(0x2795, R.drawable.em_2795);
            put(0x2796, R.drawable.em_2796);
            put(0x2797, R.drawable.em_2797);
            put(0x27b0, R.drawable.em_27b0);
            put(0x2934, R.drawable.em_2934);
            put(0x2935, R.drawable.em_2935);
            put(0x2b1b, R.drawable.em_2b1b);
            put(0x2b1c, R.drawable.em_2b1c);
            // 0x3030 is both the last exceptional key and the upper bound of the last range in
            // isOneCharRange. A single-char key above it would need that bound raised.
            put(0x3030, R.drawable.em_3030);

            // Two-char keys pack the surrogate pair into one int: (first char << 16) | second char.
            // first char == 0xd83c
            put(0xd83cdccf, R.drawable.em_1f0cf);
            // Keys in this block have first char 0xd83c, so each literal lies above
            // Integer.MAX_VALUE; Java reads such a hex int literal as a negative int with the same
            // bits. Building the key from chars gives the same value: for chars 0xd83c and 0xdd91,
            // (0xd83c << 16) | 0xdd91 is 0xd83cdd91, which resolves to R.drawable.em_1f191. The
            // drawable suffix is not the key's hex digits, so a resource name cannot be made by
            // formatting the key.
            put(0xd83cdd91, R.drawable.em_1f191);
            put(0xd83cdd93, R.drawable.em_1f193);
            put(0xd83cdd96, R.drawable.em_1f196);
            put(0xd83cdd98, R.drawable.em_1f198);
            // The low halves in this block skip many values, for example from 0xdd98 straight to
            // 0xde32. isTwoCharRange still accepts every second char between 0xdccf and 0xdfee, so
            // a pair such as 0xd83c, 0xdd99 passes the test and then gets null from getResourceId.
            put(0xd83cde32, R.drawable.em_1f232);
            put(0xd83cde34, R.drawable.em_1f234);
            put(0xd83cde51, R.drawable.em_1f251);
            put(0xd83cdf01, R.drawable.em_1f301);
            put(0xd83cdf09, R.drawable.em_1f309);
            put(0xd83cdf0b, R.drawable.em_1f30b);
            put(0xd83cdf0c, R.drawable.em_1f30c);
            put(0xd83cdf0d, R.drawable.em_1f30d);
            put(0xd83cdf0e, R.drawable.em_1f30e);
            put(0xd83cdf0f, R.drawable.em_1f30f);
            put(0xd83cdf10, R.drawable.em_1f310);
            put(0xd83cdf11, R.drawable.em_1f311);
            put(0xd83cdf12, R.drawable.em_1f312);
            put(0xd83cdf13, R.drawable.em_1f313);
            put(0xd83cdf14, R.drawable.em_1f314);
            put(0xd83cdf15, R.drawable.em_1f315);
            put(0xd83cdf16, R.drawable.em_1f316);
            put(0xd83cdf17, R.drawable.em_1f317);
            put(0xd83cdf18, R.drawable.em_1f318);
            put(0xd83cdf1a, R.drawable.em_1f31a);
            put(0xd83cdf1b, R.drawable.em_1f31b);
            put(0xd83cdf1c, R.drawable.em_1f31c);
            put(0xd83cdf1d, R.drawable.em_1f31d);
            put(0xd83cdf1e, R.drawable.em_1f31e);
            put(0xd83cdf20, R.drawable.em_1f320);
            put(0xd83cdf30, R.drawable.em_1f330);
            put(0xd83cdf31, R.drawable.em_1f331);
            put(0xd83cdf32, R.drawable.em_1f332);
            put(0xd83cdf33, R.drawable.em_1f333);
            put(0xd83cdf3c, R.drawable.em_1f33c);
            put(0xd83cdf3d, R.drawable.em_1f33d);
            put(0xd83cdf3f, R.drawable.em_1f33f);
            put(0xd83cdf44, R.drawable.em_1f344);
            put(0xd83cdf47, R.drawable.em_1f347);
            put(0xd83cdf48, R.drawable.em_1f348);
            put(0xd83cdf4b, R.drawable.em_1f34b);
            put(0xd83cdf4c, R.drawable.em_1f34c);
            put(0xd83cdf4d, R.drawable.em_1f34d);
            put(0xd83cdf4f, R.drawable.em_1f34f);
            put(0xd83cdf50, R.drawable.em_1f350);
            put(0xd83cdf51, R.drawable.em_1f351);
            put(0xd83cdf52, R.drawable.em_1f352);
            put(0xd83cdf55, R.drawable.em_1f355);
            put(0xd83cdf56, R.drawable.em_1f356);
            put(0xd83cdf57, R.drawable.em_1f357);
            put(0xd83cdf60, R.drawable.em_1f360);
            put(0xd83cdf64, R.drawable.em_1f364);
            put(0xd83cdf65, R.drawable.em_1f365);
            put(0xd83cdf68, R.drawable.em_1f368);
            put(0xd83cdf69, R.drawable.em_1f369);
            put(0xd83cdf6a, R.drawable.em_1f36a);
            put(0xd83cdf6b, R.drawable.em_1f36b);
            put(0xd83cdf6c, R.drawable.em_1f36c);
            put(0xd83cdf6d, R.drawable.em_1f36d);
            put(0xd83cdf6e, R.drawable.em_1f36e);
            put(0xd83cdf6f, R.drawable.em_1f36f);
            put(0xd83cdf77, R.drawable.em_1f377);
            put(0xd83cdf79, R.drawable.em_1f379);
            put(0xd83cdf7c, R.drawable.em_1f37c);
            put(0xd83cdf8a, R.drawable.em_1f38a);
            put(0xd83cdf8b, R.drawable.em_1f38b);
            put(0xd83cdfa0, R.drawable.em_1f3a0);
            put(0xd83cdfa3, R.drawable.em_1f3a3);
            put(0xd83cdfaa, R.drawable.em_1f3aa);
            put(0xd83cdfad, R.drawable.em_1f3ad);
            put(0xd83cdfae, R.drawable.em_1f3ae);
            put(0xd83cdfb2, R.drawable.em_1f3b2);
            put(0xd83cdfb3, R.drawable.em_1f3b3);
            put(0xd83cdfb4, R.drawable.em_1f3b4);
            put(0xd83cdfb9, R.drawable.em_1f3b9);
            put(0xd83cdfbb, R.drawable.em_1f3bb);
            put(0xd83cdfbc, R.drawable.em_1f3bc);
            put(0xd83cdfbd, R.drawable.em_1f3bd);
            put(0xd83cdfc2, R.drawable.em_1f3c2);
            put(0xd83cdfc7, R.drawable.em_1f3c7);
            put(0xd83cdfc9, R.drawable.em_1f3c9);
            put(0xd83cdfe1, R.drawable.em_1f3e1);
            put(0xd83cdfe4, R.drawable.em_1f3e4);
            // 0xdfee is the last key whose first char is 0xd83c, and it is the upper bound that
            // isTwoCharRange uses for that first char. The lower bound, 0xdccf, is the low half of
            // the first key in this block.
            put(0xd83cdfee, R.drawable.em_1f3ee);

            // first char == 0xd83d
            put(0xd83ddc00, R.drawable.em_1f400);
            // Second two-char block, with first char 0xd83d; its first key, 0xd83ddc00, sets the
            // lower bound 0xdc00 that isTwoCharRange checks for this first char. The low halves
            // run upward from there through 0xdec5 with gaps, in the same packed form as the
            // 0xd83c block.
            put(0xd83ddc01, R.drawable.em_1f401);
            put(0xd83ddc02, R.drawable.em_1f402);
            put(0xd83ddc03, R.drawable.em_1f403);
            put(0xd83ddc04, R.drawable.em_1f404);
            put(0xd83ddc05, R.drawable.em_1f405);
            put(0xd83ddc06, R.drawable.em_1f406);
            put(0xd83ddc07, R.drawable.em_1f407);
            put(0xd83ddc08, R.drawable.em_1f408);
            put(0xd83ddc09, R.drawable.em_1f409);
            put(0xd83ddc0a, R.drawable.em_1f40a);
            put(0xd83ddc0b, R.drawable.em_1f40b);
            put(0xd83ddc0c, R.drawable.em_1f40c);
            put(0xd83ddc0f, R.drawable.em_1f40f);
            put(0xd83ddc10, R.drawable.em_1f410);
            put(0xd83ddc13, R.drawable.em_1f413);
            put(0xd83ddc15, R.drawable.em_1f415);
            put(0xd83ddc16, R.drawable.em_1f416);
            put(0xd83ddc1c, R.drawable.em_1f41c);
            put(0xd83ddc1d, R.drawable.em_1f41d);
            put(0xd83ddc1e, R.drawable.em_1f41e);
            put(0xd83ddc21, R.drawable.em_1f421);
            put(0xd83ddc22, R.drawable.em_1f422);
            put(0xd83ddc23, R.drawable.em_1f423);
            put(0xd83ddc25, R.drawable.em_1f425);
            put(0xd83ddc29, R.drawable.em_1f429);
            put(0xd83ddc2a, R.drawable.em_1f42a);
            put(0xd83ddc32, R.drawable.em_1f432);
            put(0xd83ddc3c, R.drawable.em_1f43c);
            put(0xd83ddc3d, R.drawable.em_1f43d);
            put(0xd83ddc3e, R.drawable.em_1f43e);
            put(0xd83ddc45, R.drawable.em_1f445);
            put(0xd83ddc53, R.drawable.em_1f453);
            put(0xd83ddc56, R.drawable.em_1f456);
            put(0xd83ddc5a, R.drawable.em_1f45a);
            put(0xd83ddc5b, R.drawable.em_1f45b);
            put(0xd83ddc5d, R.drawable.em_1f45d);
            put(0xd83ddc5e, R.drawable.em_1f45e);
            put(0xd83ddc64, R.drawable.em_1f464);
            put(0xd83ddc65, R.drawable.em_1f465);
            put(0xd83ddc6a, R.drawable.em_1f46a);
            put(0xd83ddc6c, R.drawable.em_1f46c);
            put(0xd83ddc6d, R.drawable.em_1f46d);
            put(0xd83ddc70, R.drawable.em_1f470);
            put(0xd83ddc79, R.drawable.em_1f479);
            put(0xd83ddc7a, R.drawable.em_1f47a);
            put(0xd83ddc8c, R.drawable.em_1f48c);
            put(0xd83ddc95, R.drawable.em_1f495);
            put(0xd83ddc96, R.drawable.em_1f496);
            put(0xd83ddc9e, R.drawable.em_1f49e);
            put(0xd83ddca0, R.drawable.em_1f4a0);
            put(0xd83ddca5, R.drawable.em_1f4a5);
            put(0xd83ddca7, R.drawable.em_1f4a7);
            put(0xd83ddcab, R.drawable.em_1f4ab);
            put(0xd83ddcac, R.drawable.em_1f4ac);
            put(0xd83ddcad, R.drawable.em_1f4ad);
            put(0xd83ddcae, R.drawable.em_1f4ae);
            put(0xd83ddcaf, R.drawable.em_1f4af);
            put(0xd83ddcb2, R.drawable.em_1f4b2);
            put(0xd83ddcb3, R.drawable.em_1f4b3);
            put(0xd83ddcb4, R.drawable.em_1f4b4);
            put(0xd83ddcb5, R.drawable.em_1f4b5);
            put(0xd83ddcb6, R.drawable.em_1f4b6);
            put(0xd83ddcb7, R.drawable.em_1f4b7);
            put(0xd83ddcb8, R.drawable.em_1f4b8);
            put(0xd83ddcbe, R.drawable.em_1f4be);
            put(0xd83ddcc1, R.drawable.em_1f4c1);
            put(0xd83ddcc2, R.drawable.em_1f4c2);
            put(0xd83ddcc3, R.drawable.em_1f4c3);
            put(0xd83ddcc4, R.drawable.em_1f4c4);
            put(0xd83ddcc5, R.drawable.em_1f4c5);
            put(0xd83ddcc6, R.drawable.em_1f4c6);
            put(0xd83ddcc7, R.drawable.em_1f4c7);
            put(0xd83ddcc8, R.drawable.em_1f4c8);
            put(0xd83ddcc9, R.drawable.em_1f4c9);
            put(0xd83ddcca, R.drawable.em_1f4ca);
            put(0xd83ddccb, R.drawable.em_1f4cb);
            put(0xd83ddccc, R.drawable.em_1f4cc);
            put(0xd83ddccd, R.drawable.em_1f4cd);
            put(0xd83ddcce, R.drawable.em_1f4ce);
            put(0xd83ddccf, R.drawable.em_1f4cf);
            put(0xd83ddcd0, R.drawable.em_1f4d0);
            put(0xd83ddcd1, R.drawable.em_1f4d1);
            put(0xd83ddcd2, R.drawable.em_1f4d2);
            put(0xd83ddcd3, R.drawable.em_1f4d3);
            put(0xd83ddcd4, R.drawable.em_1f4d4);
            put(0xd83ddcd5, R.drawable.em_1f4d5);
            put(0xd83ddcd7, R.drawable.em_1f4d7);
            put(0xd83ddcd8, R.drawable.em_1f4d8);
            put(0xd83ddcd9, R.drawable.em_1f4d9);
            put(0xd83ddcda, R.drawable.em_1f4da);
            put(0xd83ddcdb, R.drawable.em_1f4db);
            put(0xd83ddcdc, R.drawable.em_1f4dc);
            put(0xd83ddcde, R.drawable.em_1f4de);
            put(0xd83ddcdf, R.drawable.em_1f4df);
            put(0xd83ddce4, R.drawable.em_1f4e4);
            put(0xd83ddce5, R.drawable.em_1f4e5);
            put(0xd83ddce6, R.drawable.em_1f4e6);
            put(0xd83ddce7, R.drawable.em_1f4e7);
            put(0xd83ddce8, R.drawable.em_1f4e8);
            put(0xd83ddcea, R.drawable.em_1f4ea);
            put(0xd83ddcec, R.drawable.em_1f4ec);
            put(0xd83ddced, R.drawable.em_1f4ed);
            put(0xd83ddcef, R.drawable.em_1f4ef);
            put(0xd83ddcf0, R.drawable.em_1f4f0);
            put(0xd83ddcf5, R.drawable.em_1f4f5);
            put(0xd83ddcf9, R.drawable.em_1f4f9);
            // Key order crosses from low half 0xdcf9 to 0xdd00 here. The packed key simply keeps
            // rising, because only the second char changes while the first stays 0xd83d.
            put(0xd83ddd00, R.drawable.em_1f500);
            put(0xd83ddd01, R.drawable.em_1f501);
            put(0xd83ddd02, R.drawable.em_1f502);
            put(0xd83ddd03, R.drawable.em_1f503);
            put(0xd83ddd04, R.drawable.em_1f504);
            put(0xd83ddd05, R.drawable.em_1f505);
            put(0xd83ddd06, R.drawable.em_1f506);
            put(0xd83ddd07, R.drawable.em_1f507);
            put(0xd83ddd08, R.drawable.em_1f508);
            put(0xd83ddd09, R.drawable.em_1f509);
            put(0xd83ddd0b, R.drawable.em_1f50b);
            put(0xd83ddd0c, R.drawable.em_1f50c);
            put(0xd83ddd0e, R.drawable.em_1f50e);
            put(0xd83ddd0f, R.drawable.em_1f50f);
            put(0xd83ddd10, R.drawable.em_1f510);
            put(0xd83ddd15, R.drawable.em_1f515);
            put(0xd83ddd16, R.drawable.em_1f516);
            put(0xd83ddd17, R.drawable.em_1f517);
            put(0xd83ddd18, R.drawable.em_1f518);
            put(0xd83ddd19, R.drawable.em_1f519);
            put(0xd83ddd1a, R.drawable.em_1f51a);
            put(0xd83ddd1b, R.drawable.em_1f51b);
            put(0xd83ddd1c, R.drawable.em_1f51c);
            put(0xd83ddd1f, R.drawable.em_1f51f);
            put(0xd83ddd20, R.drawable.em_1f520);
            put(0xd83ddd21, R.drawable.em_1f521);
            put(0xd83ddd22, R.drawable.em_1f522);
            put(0xd83ddd23, R.drawable.em_1f523);
            put(0xd83ddd24, R.drawable.em_1f524);
            put(0xd83ddd26, R.drawable.em_1f526);
            put(0xd83ddd27, R.drawable.em_1f527);
            put(0xd83ddd29, R.drawable.em_1f529);
            put(0xd83ddd2a, R.drawable.em_1f52a);
            put(0xd83ddd2c, R.drawable.em_1f52c);
            put(0xd83ddd2d, R.drawable.em_1f52d);
            put(0xd83ddd2e, R.drawable.em_1f52e);
            put(0xd83ddd35, R.drawable.em_1f535);
            put(0xd83ddd36, R.drawable.em_1f536);
            put(0xd83ddd37, R.drawable.em_1f537);
            put(0xd83ddd38, R.drawable.em_1f538);
            put(0xd83ddd39, R.drawable.em_1f539);
            put(0xd83ddd3a, R.drawable.em_1f53a);
            put(0xd83ddd3b, R.drawable.em_1f53b);
            put(0xd83ddd3c, R.drawable.em_1f53c);
            put(0xd83ddd3d, R.drawable.em_1f53d);
            put(0xd83ddd5c, R.drawable.em_1f55c);
            put(0xd83ddd5d, R.drawable.em_1f55d);
            put(0xd83ddd5e, R.drawable.em_1f55e);
            put(0xd83ddd5f, R.drawable.em_1f55f);
            put(0xd83ddd60, R.drawable.em_1f560);
            put(0xd83ddd61, R.drawable.em_1f561);
            put(0xd83ddd62, R.drawable.em_1f562);
            put(0xd83ddd63, R.drawable.em_1f563);
            put(0xd83ddd64, R.drawable.em_1f564);
            put(0xd83ddd65, R.drawable.em_1f565);
            put(0xd83ddd66, R.drawable.em_1f566);
            put(0xd83ddd67, R.drawable.em_1f567);
            put(0xd83dddfe, R.drawable.em_1f5fe);
            put(0xd83dddff, R.drawable.em_1f5ff);
            // A key such as 0xd83dde00 is found only when both chars are exactly 0xd83d and
            // 0xde00. Looking up one char of the pair alone as a one-char key finds nothing, since
            // no key in the map is a bare value from 0xd800 to 0xdfff.
            put(0xd83dde00, R.drawable.em_1f600);
            put(0xd83dde05, R.drawable.em_1f605);
            put(0xd83dde06, R.drawable.em_1f606);
            put(0xd83dde07, R.drawable.em_1f607);
            put(0xd83dde08, R.drawable.em_1f608);
            put(0xd83dde0b, R.drawable.em_1f60b);
            put(0xd83dde0e, R.drawable.em_1f60e);
            put(0xd83dde10, R.drawable.em_1f610);
            put(0xd83dde11, R.drawable.em_1f611);
            put(0xd83dde15, R.drawable.em_1f615);
            put(0xd83dde17, R.drawable.em_1f617);
            put(0xd83dde19, R.drawable.em_1f619);
            put(0xd83dde1b, R.drawable.em_1f61b);
            put(0xd83dde1f, R.drawable.em_1f61f);
            put(0xd83dde24, R.drawable.em_1f624);
            put(0xd83dde26, R.drawable.em_1f626);
            put(0xd83dde27, R.drawable.em_1f627);
            put(0xd83dde29, R.drawable.em_1f629);
            put(0xd83dde2b, R.drawable.em_1f62b);
            put(0xd83dde2c, R.drawable.em_1f62c);
            put(0xd83dde2e, R.drawable.em_1f62e);
            put(0xd83dde2f, R.drawable.em_1f62f);
            put(0xd83dde34, R.drawable.em_1f634);
            put(0xd83dde35, R.drawable.em_1f635);
            put(0xd83dde36, R.drawable.em_1f636);
            put(0xd83dde38, R.drawable.em_1f638);
            put(0xd83dde39, R.drawable.em_1f639);
            put(0xd83dde3a, R.drawable.em_1f63a);
            put(0xd83dde3b, R.drawable.em_1f63b);
            put(0xd83dde3c, R.drawable.em_1f63c);
            put(0xd83dde3d, R.drawable.em_1f63d);
            put(0xd83dde3e, R.drawable.em_1f63e);
            put(0xd83dde3f, R.drawable.em_1f63f);
            put(0xd83dde40, R.drawable.em_1f640);
            put(0xd83dde48, R.drawable.em_1f648);
            put(0xd83dde49, R.drawable.em_1f649);
            put(0xd83dde4a, R.drawable.em_1f64a);
            put(0xd83dde4b, R.drawable.em_1f64b);
            put(0xd83dde4d, R.drawable.em_1f64d);
            put(0xd83dde4e, R.drawable.em_1f64e);
            put(0xd83dde81, R.drawable.em_1f681);
            put(0xd83dde82, R.drawable.em_1f682);
            put(0xd83dde86, R.drawable.em_1f686);
            put(0xd83dde88, R.drawable.em_1f688);
            put(0xd83dde8a, R.drawable.em_1f68a);
            put(0xd83dde8b, R.drawable.em_1f68b);
            put(0xd83dde8d, R.drawable.em_1f68d);
            put(0xd83dde8e, R.drawable.em_1f68e);
            // From here the digit E is written in upper case; Java hex literals ignore letter
            // case, so 0xd83ddE90 is the same int as 0xd83dde90 and the ascending order continues
            // after 0xd83dde8e.
            put(0xd83ddE90, R.drawable.em_1f690);
            put(0xd83ddE94, R.drawable.em_1f694);
            put(0xd83ddE96, R.drawable.em_1f696);
            put(0xd83ddE98, R.drawable.em_1f698);
            put(0xd83ddE9b, R.drawable.em_1f69b);
            put(0xd83ddE9c, R.drawable.em_1f69c);
            put(0xd83ddE9d, R.drawable.em_1f69d);
            put(0xd83ddE9e, R.drawable.em_1f69e);
            put(0xd83ddE9f, R.drawable.em_1f69f);
            put(0xd83ddEa0, R.drawable.em_1f6a0);
            put(0xd83ddEa1, R.drawable.em_1f6a1);
            put(0xd83ddEa3, R.drawable.em_1f6a3);
            put(0xd83ddEa6, R.drawable.em_1f6a6);
            put(0xd83ddEa8, R.drawable.em_1f6a8);
            put(0xd83ddEa9, R.drawable.em_1f6a9);
            put(0xd83ddEaa, R.drawable.em_1f6aa);
            put(0xd83ddEab, R.drawable.em_1f6ab);
            put(0xd83ddEae, R.drawable.em_1f6ae);
            put(0xd83ddEaf, R.drawable.em_1f6af);
            put(0xd83ddEb0, R.drawable.em_1f6b0);
            put(0xd83ddEb1, R.drawable.em_1f6b1);
            put(0xd83ddEb3, R.drawable.em_1f6b3);
            put(0xd83ddEb4, R.drawable.em_1f6b4);
            put(0xd83ddEb5, R.drawable.em_1f6b5);
            put(0xd83ddEb7, R.drawable.em_1f6b7);
            put(0xd83ddEb8, R.drawable.em_1f6b8);
            put(0xd83ddEbf, R.drawable.em_1f6bf);
            put(0xd83ddEc1, R.drawable.em_1f6c1);
            put(0xd83ddEc2, R.drawable.em_1f6c2);
            put(0xd83ddEc3, R.drawable.em_1f6c3);
            put(0xd83ddEc4, R.drawable.em_1f6c4);
            // 0xd83ddEc5, the same as 0xd83ddec5, is the last entry and gives the upper bound
            // 0xdec5 that isTwoCharRange checks when the first char is 0xd83d. A larger low half
            // needs that bound changed as well as a new put here.
            put(0xd83ddEc5, R.drawable.em_1f6c5);
        }
    };

    /**
     * Group of one-char codes returned by getSimeList, filled by double-brace initialization with
     * codes from the first block, so each has a map entry. ArrayList keeps insertion order, so
     * 0xe001 is at index 0 and 0xe002 at index 1.
     */
    private static ArrayList<Integer> mSmileList = new ArrayList<Integer>() {
        {
            add(0xe001);
            add(0xe002);
        }
    };

    /**
     * Two codes, 0xe003 and 0xe004, stored in this order and returned by getFlowerList; both are
     * keys in the first block.
     */
    private static ArrayList<Integer> mFlowerList = new ArrayList<Integer>() {
        {
            add(0xe003);
            add(0xe004);
        }
    };

    /**
     * Holds 0xe005 and 0xe006 for getBellList; each resolves through getResourceId to the drawable
     * named after it.
     */
    private static ArrayList<Integer> mBellList = new ArrayList<Integer>() {
        {
            add(0xe005);
            add(0xe006);
        }
    };

    /**
     * Holds 0xe007 and 0xe008 for getCarList, in insertion order.
     */
    private static ArrayList<Integer> mCarList = new ArrayList<Integer>() {
        {
            add(0xe007);
            add(0xe008);
        }
    };

    /**
     * Holds 0xe009 and 0xe00a for getSymbolList; together the five lists take the first ten
     * first-block keys in order, two per list, with no overlap.
     */
    private static ArrayList<Integer> mSymbolList = new ArrayList<Integer>() {
        {
            add(0xe009);
            add(0xe00a);
        }
    };

    /**
     * Returns the static list itself, not a copy, so an add or remove by one caller is seen by
     * every later caller of this method.
     */
    public static ArrayList<Integer> getSimeList() {
        return mSmileList;
    }

    /**
     * Returns the shared static list directly, so changes made through the result change what
     * every caller sees.
     */
    public static ArrayList<Integer> getFlowerList() {
        return mFlowerList;
    }

    /**
     * Returns the shared static list; the same object comes back on every call.
     */
    public static ArrayList<Integer> getBellList() {
        return mBellList;
    }

    /**
     * Returns the shared static list directly, with no copy made.
     */
    public static ArrayList<Integer> getCarList() {
        return mCarList;
    }

    /**
     * Returns the shared static list directly, like the other four getters.
     */
    public static ArrayList<Integer> getSymbolList() {
        return mSymbolList;
    }

    /**
     * Looks up the drawable resource ID for a key built as the map expects: the char value for
     * one-char codes, or (first << 16) | second for pairs. HashMap.get returns null for a key with
     * no entry, so a caller that unboxes the result must check for null first. Example: key 0xe001
     * returns R.drawable.e001, while 0xe05b returns null.
     */
    public static Integer getResourceId(Integer key) {
        return mStandard.get(key);
    }

    /**
     * Tells whether one char lies in a range that holds one-char keys; it does not look in the
     * map. Example: 0xe050 is true and has an entry, 0xe060 is false, and 0x2100 is true but
     * getResourceId(0x2100) returns null.
     */
    public static boolean isOneCharRange(char thisChar) {
        // Each of the first six ranges runs from the first to the last key of one contiguous block
        // in the map. The last range spans the scattered exceptional keys from 0x203c to 0x3030,
        // including every char between them.
        return ((thisChar >= 0xe001 && thisChar <= 0xe05a) ||
                (thisChar >= 0xe101 && thisChar <= 0xe15a) ||
                (thisChar >= 0xe201 && thisChar <= 0xe253) ||
                (thisChar >= 0xe301 && thisChar <= 0xe34d) ||
                (thisChar >= 0xe401 && thisChar <= 0xe44c) ||
                (thisChar >= 0xe501 && thisChar <= 0xe537) ||
                (thisChar >= 0x203c && thisChar <= 0x3030));  // For exceptional
    }

    /**
     * True only for the two first chars used by the two-char keys. Used alone it says nothing
     * about the next char, so isTwoCharRange still has to check the pair before a packed key is
     * built.
     */
    public static boolean isFirstChar(char thisChar) {
        return (thisChar == 0xd83c || thisChar == 0xd83d);
    }

    /**
     * Checks a char pair against the span of low halves stored for its first char, without looking
     * in the map. Example: 0xd83d with 0xde00 is true and 0xd83dde00 is found; 0xd83d with 0xde01
     * is also true but that key has no entry; 0xd83d with 0xdf00 is false. Any other first char
     * returns false.
     */
    public static boolean isTwoCharRange(char char1, char char2) {
        // Each branch tests the second char against the lowest and highest low half stored for
        // that first char: 0xdccf to 0xdfee for 0xd83c, and 0xdc00 to 0xdec5 for 0xd83d. These
        // bounds must change together with the map whenever an entry moves past either end.
        if (char1 == 0xd83c)
            return (char2 >= 0xdccf && char2 <= 0xdfee);
        else if (char1 == 0xd83d)
            return (char2 >= 0xdc00 && char2 <= 0xdec5);
        else
            return false;
    }
}
