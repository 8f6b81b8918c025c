package org.a.a.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ObjectDescriber {

    private static final String[] strings;

    // Decodes the separator strings used by describe().
    static {
        String[] data = new String[5];
        int i0 = 0;
        String o = "!Qg8\u00026Q\u0003:Lw";
        int length = "!Qg8\u00026Q\u0003:Lw".length();
        char c = '\u0004';
        int start = -1;
        outer:
        while (true) {
            int key = 28;
            start++;
            String value = o.substring(start, start + c);
            int stage = -1;
            while (true) {
                String decoded = decodeString(key, toKeyChars(value));
                switch (stage) {
                    case 0:
                        data[i0++] = decoded;
                        if ((start += c) < length) {
                            c = o.charAt(start);
                            break;
                        }
                        strings = data;
                        break outer;
                    default:
                        data[i0++] = decoded;
                        if ((start += c) < length) {
                            c = o.charAt(start);
                            continue outer;
                        }
                        o = "s\u00035j\u0002d\u0003";
                        length = "s\u00035j\u0002d\u0003".length();
                        c = '\u0004';
                        start = -1;
                        break;
                }
                key = 78;
                start++;
                value = o.substring(start, start + c);
                stage = 0;
            }
        }
    }

    /**
     * Lists the non-static fields of an object with their values.
     */
    public static String describe(Object o) {
        int i = 0;

        StringBuilder sb = new StringBuilder();
        Field[] field = o.getClass().getDeclaredFields();
        boolean isRunning = IntObjectMap.isRunning();
        while (i < field.length) {
            Field f = field[i];
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                sb.append(f.getName());
                sb.append(strings[2]);
                appendValue:
                try {
                    Object fo = f.get(o);
                    if (fo instanceof Integer) {
                        sb.append(f.get(o));
                        sb.append(strings[3]);
                        sb.append(Integer.toHexString((Integer) fo));
                        sb.append("");
                        if (!isRunning) {
                            break appendValue;
                        }
                    }
                    if (fo instanceof Long) {
                        sb.append(f.get(o));
                        sb.append(strings[0]);
                        sb.append(Long.toHexString((Long) fo));
                        sb.append("");
                        if (!isRunning) {
                            break appendValue;
                        }
                    }
                    if (fo != null && fo.getClass().isArray()) {
                        if (fo instanceof int[]) {
                            for (int n = 0; n < ((int[]) fo).length && n < 10; ++n) {
                                if (n != 0) {
                                    sb.append(strings[1]);
                                }
                                sb.append(((int[]) fo)[n]);
                                if (isRunning) {
                                    break;
                                }
                            }
                            if (!isRunning) {
                                break appendValue;
                            }
                        }
                        if (fo instanceof byte[]) {
                            for (int x = 0; x < ((byte[]) fo).length && x < 10; ++x) {
                                if (x != 0) {
                                    sb.append(strings[4]);
                                }
                                sb.append(Integer.toHexString(((byte[]) fo)[x] & 0xFF));
                                if (isRunning) {
                                    break;
                                }
                            }
                            if (!isRunning) {
                                break appendValue;
                            }
                        }
                        for (int p = 0; p < ((Object[]) fo).length && p < 10; ++p) {
                            if (p != 0) {
                                sb.append(strings[4]);
                            }
                            sb.append(((Object[]) fo)[p]);
                            if (isRunning) {
                                break;
                            }
                        }
                        if (isRunning) {
                            sb.append(f.get(o));
                        }
                    }
                    else {
                        sb.append(f.get(o));
                    }
                }
                catch (Exception e) {
                    sb.append(e.getMessage());
                }
                sb.append("\n");
            }
            if (isRunning) {
                break;
            }
            i++;
        }
        String s = sb.toString();
        if (BufferHolder.guardCode() != 0) {
            IntObjectMap.setPaused(!isRunning);
        }
        return s;
    }
    
    private static char[] toKeyChars(final String s) {
        char[] keyChars = s.toCharArray();
        if (keyChars.length < 2) {
            keyChars[0] ^= 0x4;
        }
        return keyChars;
    }


    private static String decodeString(final int key, final char[] chars) {
        int length;
        int index;
        for (length = chars.length, index = 0; length > index; ++index) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 6;
                    break;
                case 1:
                    mask = 109;
                    break;
                case 2:
                    mask = 75;
                    break;
                case 3:
                    mask = 92;
                    break;
                case 4:
                    mask = 15;
                    break;
                case 5:
                    mask = 25;
                    break;
                default:
                    mask = 4;
                    break;
            }
            chars[index] ^= (char) (key ^ mask);
        }
        return new String(chars).intern();
    }
}
