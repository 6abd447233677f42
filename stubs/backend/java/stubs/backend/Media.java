/*
 * Stand-in for the app's backend, for runs and tests on this machine. It is not the real service.
 *
 * Media: generated pictures for the seed's image URLs, reading uploads, the face finder for the
 * story book and its rendered pages. Plain JDK imaging (java.awt, javax.imageio), headless.
 */
package stubs.backend;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Media {
    static final int PAGE = 1000;
    private static final Pattern SIZE = Pattern.compile("-(\\d{1,4})x(\\d{1,4})(?=\\.|$)");
    private static final Pattern GOOGLE_SIZE = Pattern.compile("=w(\\d+)-h(\\d+).*$");

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Media() {}

    static BufferedImage read(byte[] data) {
        try {
            return data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static String contentType(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 2 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) return "image/jpeg";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        if (d.length > 2 && d[0] == 'B' && d[1] == 'M') return "image/bmp";
        return "application/octet-stream";
    }

    static String extension(byte[] d) {
        switch (contentType(d)) {
            case "image/png": return ".png";
            case "image/jpeg": return ".jpg";
            case "image/gif": return ".gif";
            case "image/bmp": return ".bmp";
            default: return ".bin";
        }
    }

    static byte[] png(BufferedImage img) {
        return encode(img, "png");
    }

    static byte[] jpeg(BufferedImage img) {
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.drawImage(img, 0, 0, Color.WHITE, null);
        g.dispose();
        return encode(rgb, "jpg");
    }

    private static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static BufferedImage crop(BufferedImage img, Rectangle r) {
        BufferedImage out = new BufferedImage(r.width, r.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(img, -r.x, -r.y, null);
        g.dispose();
        return out;
    }

    // ------------------------------------------------------------------ generated pictures

    /**
     * A picture for any seed URL under /files/: the size comes from "-WxH" in the name (default
     * 256x256), optionally bounded by a Google-style "=wW-hH" suffix; ".png" names give PNG,
     * others JPEG. Colours follow the name, so each URL always shows the same picture.
     */
    static Store.StoredFile placeholder(String path) {
        String p = path;
        int boundW = Integer.MAX_VALUE, boundH = Integer.MAX_VALUE;
        Matcher gm = GOOGLE_SIZE.matcher(p);
        if (gm.find()) {
            boundW = Integer.parseInt(gm.group(1));
            boundH = Integer.parseInt(gm.group(2));
            p = p.substring(0, gm.start());
        }
        String lower = p.toLowerCase();
        if (lower.matches(".*\\.(mp4|mov|webm|json|txt|html)$")) return null;
        int w = 256, h = 256;
        Matcher m = SIZE.matcher(p);
        if (m.find()) {
            w = Integer.parseInt(m.group(1));
            h = Integer.parseInt(m.group(2));
        }
        double f = Math.min(1.0, Math.min((double) boundW / w, (double) boundH / h));
        w = Math.max(1, Math.min(4000, (int) Math.round(w * f)));
        h = Math.max(1, Math.min(4000, (int) Math.round(h * f)));
        BufferedImage img = scene(w, h, p.hashCode(), label(p));
        return lower.endsWith(".png") ? new Store.StoredFile("image/png", png(img)) : new Store.StoredFile("image/jpeg", jpeg(img));
    }

    private static String label(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name).replaceAll(SIZE.pattern(), "");
    }

    /** A small landscape: sky gradient, sun, two hills, the name written on it. */
    private static BufferedImage scene(int w, int h, int seed, String text) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        float hue = (seed & 0xffff) / 65535f;
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.45f, 0.95f), 0, h, Color.getHSBColor(hue + 0.08f, 0.6f, 0.75f)));
        g.fillRect(0, 0, w, h);
        int d = Math.max(4, Math.min(w, h) / 4);
        g.setColor(Color.getHSBColor(0.13f, 0.7f, 1f));
        g.fill(new Ellipse2D.Double(w * 0.68, h * 0.12, d, d));
        g.setColor(Color.getHSBColor(hue + 0.33f, 0.5f, 0.55f));
        g.fillPolygon(new Polygon(new int[]{0, w / 3, (int) (w * 0.7), 0}, new int[]{h, (int) (h * 0.55), h, h}, 4));
        g.setColor(Color.getHSBColor(hue + 0.4f, 0.55f, 0.45f));
        g.fillPolygon(new Polygon(new int[]{w / 4, (int) (w * 0.75), w, w}, new int[]{h, (int) (h * 0.45), (int) (h * 0.7), h}, 4));
        if (w >= 48 && h >= 32) {
            try {
                g.setFont(font(Font.BOLD, Math.max(10, Math.min(w, h) / 10)));
                g.setColor(new Color(255, 255, 255, 220));
                g.drawString(text, Math.max(4, w / 20), Math.max(14, h / 6));
            } catch (RuntimeException | Error noFonts) {
                // a machine without fonts still gets the picture, just unlabelled
            }
        }
        g.dispose();
        return img;
    }

    private static Font font(int style, int size) {
        return new Font("DejaVu Sans", style, size);
    }

    // ------------------------------------------------------------------ face finder

    /**
     * The rule used instead of a trained detector: on a copy at most 160 px wide, pixels count as
     * skin when 77 <= Cb <= 127, 133 <= Cr <= 173 and Y > 40 (YCbCr); the largest 4-connected
     * skin region is a face when it covers at least 1.5% of the picture, its box has a width/height
     * ratio between 0.4 and 2.5, and it fills at least 35% of that box. The face is that box plus
     * 25% on each side. Returns null when there is no such region.
     */
    static Rectangle findFace(BufferedImage img) {
        double scale = Math.min(1.0, 160.0 / Math.max(img.getWidth(), img.getHeight()));
        int sw = Math.max(1, (int) (img.getWidth() * scale)), sh = Math.max(1, (int) (img.getHeight() * scale));
        boolean[] skin = new boolean[sw * sh];
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                int rgb = img.getRGB(Math.min(img.getWidth() - 1, (int) (x / scale)), Math.min(img.getHeight() - 1, (int) (y / scale)));
                int r = (rgb >> 16) & 0xff, gr = (rgb >> 8) & 0xff, b = rgb & 0xff;
                double lum = 0.299 * r + 0.587 * gr + 0.114 * b;
                double cb = 128 - 0.168736 * r - 0.331264 * gr + 0.5 * b;
                double cr = 128 + 0.5 * r - 0.418688 * gr - 0.081312 * b;
                skin[y * sw + x] = lum > 40 && cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
            }
        }
        boolean[] seen = new boolean[skin.length];
        int bestArea = 0;
        Rectangle best = null;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start]) continue;
            int area = 0, minX = sw, minY = sh, maxX = 0, maxY = 0;
            queue.add(start);
            seen[start] = true;
            while (!queue.isEmpty()) {
                int i = queue.poll();
                int x = i % sw, y = i / sw;
                area++;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                int[] next = {x > 0 ? i - 1 : -1, x < sw - 1 ? i + 1 : -1, y > 0 ? i - sw : -1, y < sh - 1 ? i + sw : -1};
                for (int n : next) {
                    if (n >= 0 && skin[n] && !seen[n]) {
                        seen[n] = true;
                        queue.add(n);
                    }
                }
            }
            if (area > bestArea) {
                bestArea = area;
                best = new Rectangle(minX, minY, maxX - minX + 1, maxY - minY + 1);
            }
        }
        if (best == null) return null;
        double ratio = (double) best.width / best.height;
        double fill = (double) bestArea / (best.width * best.height);
        if (bestArea < 0.015 * sw * sh || ratio < 0.4 || ratio > 2.5 || fill < 0.35) return null;
        int padX = (int) (best.width * 0.25), padY = (int) (best.height * 0.25);
        int x0 = (int) Math.max(0, (best.x - padX) / scale), y0 = (int) Math.max(0, (best.y - padY) / scale);
        int x1 = (int) Math.min(img.getWidth(), (best.x + best.width + padX) / scale);
        int y1 = (int) Math.min(img.getHeight(), (best.y + best.height + padY) / scale);
        return new Rectangle(x0, y0, Math.max(1, x1 - x0), Math.max(1, y1 - y0));
    }

    // ------------------------------------------------------------------ story pages

    private static final String[][] STORY = {
            {"Velika avantura: {name}", "Velika avantura: {name}"},
            {"Jednog jutra {name} se probudila ranije nego obično.", "Jednog jutra {name} se probudio ranije nego obično."},
            {"U bašti je {name} pronašla staru mapu.", "U bašti je {name} pronašao staru mapu."},
            {"Mapa je vodila preko reke, pravo do šume.", "Mapa je vodila preko reke, pravo do šume."},
            {"{name} je bila hrabra i nije se bojala.", "{name} je bio hrabar i nije se bojao."},
            {"Uveče se {name} vratila kući, srećna i umorna.", "Uveče se {name} vratio kući, srećan i umoran."},
    };

    /** One page of the personalised book: the face in a circle and a line of the story. */
    static byte[] storyPage(BufferedImage face, String name, int page, int pages, boolean female, boolean latin, int coverId) {
        BufferedImage img = new BufferedImage(PAGE, PAGE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        float hue = (female ? 0.93f : 0.58f) + 0.05f * page + 0.01f * Math.max(0, coverId);
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.25f, 1f), 0, PAGE, Color.getHSBColor(hue + 0.1f, 0.45f, 0.9f)));
        g.fillRect(0, 0, PAGE, PAGE);
        int d = page == 1 ? 520 : 380;
        int cx = page == 1 ? PAGE / 2 : (page % 2 == 0 ? 300 : 700);
        int cy = page == 1 ? 420 : 360;
        Ellipse2D circle = new Ellipse2D.Double(cx - d / 2.0, cy - d / 2.0, d, d);
        if (face != null) {
            g.setClip(circle);
            double f = Math.max((double) d / face.getWidth(), (double) d / face.getHeight());
            int fw = (int) (face.getWidth() * f), fh = (int) (face.getHeight() * f);
            g.drawImage(face, cx - fw / 2, cy - fh / 2, fw, fh, null);
            g.setClip(null);
        }
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(14));
        g.draw(circle);
        String line = STORY[(page - 1) % STORY.length][female ? 0 : 1].replace("{name}", name);
        if (page > STORY.length) line = page == pages ? "Kraj." : STORY[3][0];
        if (!latin) line = toCyrillic(line);
        try {
            g.setColor(new Color(40, 40, 60));
            g.setFont(font(page == 1 ? Font.BOLD : Font.PLAIN, page == 1 ? 56 : 44));
            int y = page == 1 ? 800 : 690;
            for (String l : wrap(line, g.getFontMetrics(), PAGE - 140)) {
                g.drawString(l, (PAGE - g.getFontMetrics().stringWidth(l)) / 2, y);
                y += g.getFontMetrics().getHeight();
            }
            g.setFont(font(Font.PLAIN, 28));
            g.drawString(page + " / " + pages, PAGE - 130, PAGE - 40);
        } catch (RuntimeException | Error noFonts) {
            // pages without text on a machine without fonts
        }
        g.dispose();
        return png(img);
    }

    private static List<String> wrap(String text, FontMetrics fm, int width) {
        List<String> lines = new ArrayList<>();
        String cur = "";
        for (String word : text.split(" ")) {
            String next = cur.isEmpty() ? word : cur + " " + word;
            if (fm.stringWidth(next) > width && !cur.isEmpty()) {
                lines.add(cur);
                cur = word;
            } else {
                cur = next;
            }
        }
        if (!cur.isEmpty()) lines.add(cur);
        return lines;
    }

    private static final Map<String, String> CYRILLIC = new LinkedHashMap<>();

    static {
        String[][] pairs = {{"LJ", "Љ"}, {"Lj", "Љ"}, {"lj", "љ"}, {"NJ", "Њ"}, {"Nj", "Њ"}, {"nj", "њ"}, {"DŽ", "Џ"}, {"Dž", "Џ"}, {"dž", "џ"},
                {"A", "А"}, {"B", "Б"}, {"V", "В"}, {"G", "Г"}, {"D", "Д"}, {"Đ", "Ђ"}, {"E", "Е"}, {"Ž", "Ж"}, {"Z", "З"}, {"I", "И"},
                {"J", "Ј"}, {"K", "К"}, {"L", "Л"}, {"M", "М"}, {"N", "Н"}, {"O", "О"}, {"P", "П"}, {"R", "Р"}, {"S", "С"}, {"T", "Т"},
                {"Ć", "Ћ"}, {"U", "У"}, {"F", "Ф"}, {"H", "Х"}, {"C", "Ц"}, {"Č", "Ч"}, {"Š", "Ш"}};
        for (String[] p : pairs) {
            CYRILLIC.put(p[0], p[1]);
            if (p[0].length() == 1) CYRILLIC.put(p[0].toLowerCase(), p[1].toLowerCase());
        }
    }

    /** Serbian Latin to Cyrillic, digraphs first; letters outside the alphabet stay. */
    static String toCyrillic(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            String two = i + 2 <= s.length() ? s.substring(i, i + 2) : null;
            if (two != null && CYRILLIC.containsKey(two) && two.length() == 2) {
                out.append(CYRILLIC.get(two));
                i += 2;
                continue;
            }
            String one = s.substring(i, i + 1);
            out.append(CYRILLIC.getOrDefault(one, one));
            i++;
        }
        return out.toString();
    }
}
