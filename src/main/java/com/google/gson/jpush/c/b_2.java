/*
 * Holds a four-entry message table built at class load and one operation, a, that rewrites a
 * reader's cached peek code: codes 13, 12 and 14 become 9, 8 and 10; a reader of type h instead
 * gets o() called on it; any other code raises an IllegalStateException built from the table and
 * the reader's state.
 */
package com.google.gson.jpush.c;

import com.google.gson.jpush.a.a.h;
import com.google.gson.jpush.a.u;

final class b_2 extends u
{
    /**
     * Filled once by the static block; a reads entries 0 to 3 only when it builds its exception
     * text.
     */
    private static final String[] z;

    // Builds the message table z from its encoded literals.
    static 
    {
        String[] table = new String[4];
        String encoded = "";
        // Stage -1 sends the first decoded value through the default branch into slot 0. Stages 0,
        // 1 and 2 then fill slots 1, 2 and 3, and stage 2 assigns the finished array to z and
        // leaves the outer loop.
        int stage = -1;
        String[] result = table;
        int slot = 0;
        outer: while (true)
        {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int state;
            // State 0 means decode the character at pos, and state 1 means check whether pos has
            // reached the end. Input of at most one character starts by decoding, while longer
            // input first checks for the end.
            if (length <= 1)
            {
                pos = 0;
                state = 0;
            }
            else
            {
                pos = 0;
                state = 1;
            }
            while (true)
            {
                if (state == 0)
                {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true)
                    {
                        char ch = buffer[pos];
                        int key;
                        // The key repeats every 5 positions: for example, index 7 gives 7 % 5 = 2
                        // and key 32. Applying XOR with the same key a second time restores the
                        // character.
                        switch (keyPos % 5)
                        {
                            case 0:
                                key = 5;
                                break;
                            case 1:
                                key = 87;
                                break;
                            case 2:
                                key = 32;
                                break;
                            case 3:
                                key = 97;
                                break;
                            default:
                                key = 89;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyPos + 1;
                        if (length != 0)
                        {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    state = 1;
                    continue;
                }
                if (length <= pos)
                {
                    // Interning makes each decoded message share the canonical String instance
                    // with any equal literal.
                    String value = new String(chars).intern();
                    switch (stage)
                    {
                        case 0:
                            table[slot] = value;
                            encoded = "";
                            slot = 2;
                            table = result;
                            stage = 1;
                            continue outer;
                        case 1:
                            table[slot] = value;
                            slot = 3;
                            table = result;
                            encoded = "";
                            stage = 2;
                            continue outer;
                        case 2:
                            table[slot] = value;
                            z = result;
                            break outer;
                        default:
                            table[slot] = value;
                            encoded = "";
                            slot = 1;
                            table = result;
                            stage = 0;
                            continue outer;
                    }
                }
                state = 0;
            }
        }
    }

    @Override
    public final void a(a_2 reader)
    {
        if ((reader instanceof h))
        {
            ((h)reader).o();
            return;
        }
        // A cached code of 0 is treated as nothing peeked yet, so access$600 computes one.
        int peeked = reader.i;
        if (peeked == 0)
            peeked = a_2.access$600(reader);
        if (peeked == 13)
        {
            reader.i = 9;
            return;
        }
        if (peeked == 12)
        {
            reader.i = 8;
            return;
        }
        if (peeked == 14)
        {
            reader.i = 10;
            return;
        }
        // The message interleaves table slots 3, 0, 2 and 1 with reader.f(), access$700, u() and
        // q(), in that order.
        throw new IllegalStateException(z[3] + reader.f() + z[0] + a_2.access$700(reader) + z[2] + reader.u() + z[1] + reader.q());
    }
}
