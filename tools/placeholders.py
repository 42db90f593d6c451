#!/usr/bin/python3
# Writes the placeholder art (PNG) and the short tones (WAV) of src/main/res. The first commit has no
# resources: each drawable is one solid shape with its word cut out (so a tinted icon still shows it),
# each raw sound a short tone. Run once by hand (needs Debian's python3-pil); the output is committed.
# usage: tools/placeholders.py <project dir>
import math, os, re, struct, sys, wave
from PIL import Image, ImageDraw, ImageFont

APP = sys.argv[1] if len(sys.argv) > 1 else '.'
RES = os.path.join(APP, 'src/main/res')
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf'

RED, RED_DEEP, GOLD, INK, INK3, OK, GREY = '#D85A30', '#A8361D', '#B68F36', '#1F1A18', '#7A7268', '#2E7D5B', '#9E9E9E'

def names(cls):
    src = open(os.path.join(APP, 'src/main/java/com/telriza/app', cls + '.java')).read()
    return re.findall(r'public static int (\w+) = \d+;', src)

# word shown on each drawable: the last part of its name, shortened where it would not fit
WORDS = {'ic_dj_bookmark_fill': 'mark', 'ic_dj_bookmark': 'mark', 'ic_dj_screenoff': 'off', 'ic_dj_highlight': 'mark',
         'ic_dj_explain': 'why', 'ic_dj_settings': 'set', 'ic_ob_settings': 'set', 'ic_dj_voice_f': 'F', 'ic_dj_voice_m': 'M',
         'ic_disc_q_tutorial': 'how', 'ic_disc_q_xuetang': 'learn', 'ic_home_cam_dial': 'cam', 'ic_home_luopan': 'dial',
         'full_screen': 'full', 'revers_screen': 'back', 'change_compass_mode': 'mode', 'gradienter': 'level',
         'auto_controller': 'auto', 'manual_controller': 'hand', 'screenshots': 'shot', 'ic_entry_ruler': 'ruler',
         'ic_entry_pin': 'pin', 'ic_svip_download': 'down', 'ic_arrow_right': '>', 'ic_chevron_down': 'v',
         'ic_disc_chevron': '>', 'ic_hl_yi': 'yes', 'ic_hl_ji': 'no', 'ic_rtk_link': 'rtk', 'ic_play_fill': 'play',
         'splash_logo': 'logo', 'ic_launcher': 'app', 'compass_comprehensive': 'all', 'compass_ternary': 'three',
         'compass_sanwa': 'sanhe', 'luop': 'luopan', 'luopan_dial': 'luopan', 'ic_gear_v4': 'gear', 'ic_mountain': 'hill'}

def colour(n):
    if n.endswith('_line') or n in ('ic_dj_bookmark', 'unlock'): return GREY      # off state: grey
    if n.endswith('_solid') or n in ('ic_dj_bookmark_fill', 'lock'): return RED   # on state: brand red
    if n in ('ic_hl_yi', 'auto_controller', 'ic_rtk_link'): return OK
    if n in ('ic_hl_ji',): return RED_DEEP
    if n.startswith(('ic_svip_', 'ic_dj_', 'compass_', 'luop', 'gradienter', 'ic_crown')): return GOLD
    if n.startswith(('ic_ob_', 'splash_logo', 'ic_launcher')): return RED
    if n.startswith(('ic_tab_', 'manual_controller')): return INK3
    return INK

def icon(path, n, size=144, shape='round'):
    img = Image.new('RGBA', (size, size), (0, 0, 0, 0))
    d = ImageDraw.Draw(img)
    m = size // 24
    if shape == 'circle':
        d.ellipse((m, m, size - m, size - m), fill=colour(n))
    elif n.endswith('_line'):
        d.rounded_rectangle((m, m, size - m, size - m), size // 5, outline=colour(n), width=size // 12)
    else:
        d.rounded_rectangle((m, m, size - m, size - m), size // 5, fill=colour(n))
    word = WORDS.get(n) or re.sub(r'_(line|solid)$', '', n).split('_')[-1]
    pt = size // 3
    while pt > 8:
        f = ImageFont.truetype(FONT, pt)
        l, t, r, b = d.textbbox((0, 0), word, font=f)
        if r - l <= size - 6 * m: break
        pt -= 2
    # a filled shape gets its word cut out; an outline shape gets it drawn in the outline colour
    ink = colour(n) if n.endswith('_line') else (0, 0, 0, 0)
    d.text(((size - (r - l)) / 2 - l, (size - (b - t)) / 2 - t), word, font=f, fill=ink)
    img.save(path, optimize=True)

def line(path, size=144):
    img = Image.new('RGBA', (size // 12, size), (0, 0, 0, 0))
    ImageDraw.Draw(img).rectangle((0, 0, size // 12, size), fill=RED)
    img.save(path, optimize=True)

def tone(path, parts, rate=8000):
    """parts: (frequency Hz or 0 for silence, seconds)"""
    frames = bytearray()
    for f, s in parts:
        n = int(rate * s)
        for i in range(n):
            fade = min(1.0, i / 80, (n - i) / 80)
            frames.append(128 + int(90 * fade * math.sin(2 * math.pi * f * i / rate)) if f else 128)
    with wave.open(path, 'wb') as w:
        w.setnchannels(1); w.setsampwidth(1); w.setframerate(rate); w.writeframes(bytes(frames))

def main():
    dd = os.path.join(RES, 'drawable-xxhdpi'); os.makedirs(dd, exist_ok=True)
    for n in names('DrawableResources') + ['ic_launcher']:
        if n.startswith(('selector_', 'corner_')): continue   # XML: colour state lists and a layout background
        p = os.path.join(dd, n + '.png')
        if n == 'compass_line': line(p)
        elif n.startswith(('compass_', 'luop')) or n == 'ic_launcher':
            icon(p, n, 480 if n.startswith(('compass_comprehensive', 'compass_ternary', 'compass_sanwa', 'luop')) else 144, 'circle')
        else: icon(p, n, 288 if n == 'splash_logo' else 144)
    md = os.path.join(RES, 'mipmap-xxhdpi'); os.makedirs(md, exist_ok=True)
    icon(os.path.join(md, 'ic_launcher.png'), 'ic_launcher', 144, 'circle')
    rd = os.path.join(RES, 'raw'); os.makedirs(rd, exist_ok=True)
    beep = lambda f, k=1: sum([[(f, 0.12), (0, 0.06)] for _ in range(k)], [])
    sounds = {'bt_connected': [(660, .12), (880, .18)], 'usb_connected': [(660, .12), (990, .18)],
              'bt_disconnected': [(880, .12), (520, .2)], 'rtk_fixed': beep(1320, 2), 'rtk_float': beep(700, 2),
              'rtk_recheck': beep(700, 3), 'centered': [(1568, .4)], 'dot_ok': beep(1175), 'countdown_3s': beep(880, 3),
              'correction_data': [(1000, .08)]}
    dist = ['dist_lt5m', 'dist_100m', 'dist_50m', 'dist_10m', 'dist_1m', 'dist_50cm', 'dist_20cm', 'dist_10cm',
            'dist_5cm', 'dist_3cm', 'dist_1cm', 'dist_0_5cm']
    for i, n in enumerate(dist):   # nearer: higher pitch
        sounds[n] = beep(440 + 80 * i)
    for n in names('StringIds') + ['correction_data']:
        tone(os.path.join(rd, n + '.wav'), sounds[n])

main()
